/*
 * Checks the request that LoginV3Repository builds for the v3 sign-in, without a network. An
 * OkHttp interceptor records the outgoing request and answers with a fixed 200 JSON body.
 * Retrofit, with the Gson converter, turns ApiEcarV3Service into a client over that OkHttpClient.
 * The test then compares the recorded path and header with the arguments, and the parsed id with
 * the body.
 */
package pe.quavenia.ecar.ui.data.rest.repository

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Helper
import pe.quavenia.ecar.ui.data.rest.ApiEcarV3Service
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The v3 sign-in puts the phone in the path and the token in the Authorization header. */
class LoginV3RepositoryTest {

    @Test
    fun loginSendsPhoneInPathAndTokenAsAuthorization() = runBlocking {
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":7,"phone":"987654321"}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // The service paths are relative and are appended after the /api/ of the base URL, which
        // is why the expected path below starts with /api/.
        val service = Retrofit.Builder().baseUrl("http://backend.test/api/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiEcarV3Service::class.java)

        val user = LoginV3Repository(ApiEcarV3Helper(service)).login("987654321", "basic dG9rZW4=")

        assertEquals("/api/EcarV3/ecar/user/signin/987654321", sent!!.url.encodedPath)
        // The credentials argument must reach the Authorization header unchanged.
        assertEquals("basic dG9rZW4=", sent!!.header("Authorization"))
        // The 7 comes from the canned body through Gson, which shows the response is parsed into
        // the returned user.
        assertEquals(7, user.id)
    }
}
