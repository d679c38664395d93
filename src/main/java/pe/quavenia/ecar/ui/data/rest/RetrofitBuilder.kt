package pe.quavenia.ecar.ui.data.rest

import android.util.Base64
import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds one service per backend. All four are built together the first time this object is
 * accessed.
 */
object RetrofitBuilder {
    
    private const val BASE_URL = "https://main-api.example/api/"
    private const val BASE_V3_URL = "https://v3-api.example/api/"
    // The build lost the timeout value; one minute for each of connect, read and write.
    private const val TIMEOUT_SECONDS = 60L

    /**
     * The one setting that points every service at another host: the system property
     * `ecar.backend.url` (e.g. "http://127.0.0.1:8080"). Each base URL keeps its own path and takes
     * only the scheme, host and port of the setting; unset, the URLs above are used as they are.
     */
    const val BACKEND_URL_PROPERTY = "ecar.backend.url"

    private fun baseUrl(url: String?): String? {
        val backend = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        val target = backend.toHttpUrl()
        return url?.toHttpUrl()?.newBuilder()?.scheme(target.scheme)?.host(target.host)?.port(target.port)
            ?.build()?.toString()
    }
    
    /**
     * These are created eagerly, in declaration order, so an exception in any builder fails access
     * to the whole object.
     */
    val apiService = getRetrofit().create(ApiService::class.java)
    val apiService2 = getRetrofitPlatform().create(ApiService2::class.java)
    val apiService3 = getRetrofitRewards().create(ApiService3::class.java)
    val apiEcarV3Service = getEcarV3Retrofit().create(ApiEcarV3Service::class.java)
    
    private fun getEcarV3Retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl(BASE_V3_URL)!!)
        .client(provideOkHttpClient(provideLoggingInterceptor()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    
    private fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl(BASE_URL)!!)
        .client(provideOkHttpClient(provideLoggingInterceptor()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    
    // The base URL is kept Base64-encoded; a decoding failure leaves it null
    private fun getRetrofitPlatform(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl(
            try {
                // Flag 0 selects default Base64 decoding. On failure the error is logged and null
                // goes to the builder.
                String(Base64.decode("aHR0cHM6Ly9wc2kuc3VuYXJwLmdvYi5wZS8=".toByteArray(), 0))
            } catch (e: Exception) {
                Log.e("EcarUtil", "base64ToString: ", e)
                null
            }
        )!!)
        .client(provideOkHttpClient(provideLoggingInterceptor()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    
    // The base URL is kept Base64-encoded; a decoding failure leaves it null
    private fun getRetrofitRewards(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl(
            try {
                // Same decoding as the platform URL, but this client is built with
                // provideOkHttpClient2.
                String(Base64.decode("aHR0cHM6Ly9zaXNwYXN2ZWhhcHAubWluaW50ZXIuZ29iLnBl".toByteArray(), 0))
            } catch (e: Exception) {
                Log.e("EcarUtil", "base64ToString: ", e)
                null
            }
        )!!)
        .client(provideOkHttpClient2(provideLoggingInterceptor()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    
    /**
     * Bodies are logged in full, so tokens and payment data in requests appear in the log.
     */
    private fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // log full request and response bodies
        level = HttpLoggingInterceptor.Level.BODY
    }
    
    private fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient = OkHttpClient.Builder()
            .apply {
                // connect, read and write timeouts
                connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            }.build()
    
    /**
     * Any exception while building the client is rethrown wrapped in RuntimeException, which
     * surfaces when apiService3 is initialized.
     */
    private fun provideOkHttpClient2(interceptor: HttpLoggingInterceptor): OkHttpClient {
        try {
            return OkHttpClient.Builder()
                    .apply {
                        // connect, read and write timeouts
                        connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        // Only this client registers the interceptor passed in.
                        addInterceptor(interceptor)
                    }.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
