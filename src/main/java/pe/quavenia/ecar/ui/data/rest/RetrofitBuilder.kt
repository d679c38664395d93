package pe.quavenia.ecar.ui.data.rest

import android.util.Base64
import android.util.Log
import fg.v_2
import java.util.concurrent.TimeUnit
import rg.b_2
import vj.c0_2
import wj.a_2

/**
 * Holds one service per backend. All four are built together the first time this object is
 * accessed.
 */
object RetrofitBuilder {
    
    private const val BASE_URL = "https://main-api.example/api/"
    private const val BASE_V3_URL = "https://v3-api.example/api/"
    
    /**
     * These are created eagerly, in declaration order, so an exception in any builder fails access
     * to the whole object.
     */
    val apiService = getRetrofit().b(ApiService::class.java)
    val apiService2 = getRetrofitPlatform().b(ApiService2::class.java)
    val apiService3 = getRetrofitRewards().b(ApiService3::class.java)
    val apiEcarV3Service = getEcarV3Retrofit().b(ApiEcarV3Service::class.java)
    
    private fun getEcarV3Retrofit(): c0_2 = c0_2.b_2()
        .b(BASE_V3_URL)
        .d(provideOkHttpClient(provideLoggingInterceptor()))
        .a(a_2.c())
        .c()
    
    private fun getRetrofit(): c0_2 = c0_2.b_2()
        .b(BASE_URL)
        .d(provideOkHttpClient(provideLoggingInterceptor()))
        .a(a_2.c())
        .c()
    
    // The base URL is kept Base64-encoded; a decoding failure leaves it null
    private fun getRetrofitPlatform(): c0_2 = c0_2.b_2()
        .b(
            try {
                // Flag 0 selects default Base64 decoding. On failure the error is logged and null
                // goes to the builder.
                String(Base64.decode("aHR0cHM6Ly9wc2kuc3VuYXJwLmdvYi5wZS8=".toByteArray(), 0))
            } catch (e: Exception) {
                Log.e("EcarUtil", "base64ToString: ", e)
                null
            }
        )
        .d(provideOkHttpClient(provideLoggingInterceptor()))
        .a(a_2.c())
        .c()
    
    // The base URL is kept Base64-encoded; a decoding failure leaves it null
    private fun getRetrofitRewards(): c0_2 = c0_2.b_2()
        .b(
            try {
                // Same decoding as the platform URL, but this client is built with
                // provideOkHttpClient2.
                String(Base64.decode("aHR0cHM6Ly9zaXNwYXN2ZWhhcHAubWluaW50ZXIuZ29iLnBl".toByteArray(), 0))
            } catch (e: Exception) {
                Log.e("EcarUtil", "base64ToString: ", e)
                null
            }
        )
        .d(provideOkHttpClient2(provideLoggingInterceptor()))
        .a(a_2.c())
        .c()
    
    /**
     * Bodies are logged in full, so tokens and payment data in requests appear in the log.
     */
    private fun provideLoggingInterceptor(): b_2 = b_2(0).apply {
        // log full request and response bodies
        c = 4
    }
    
    private fun provideOkHttpClient(interceptor: b_2): v_2 = v_2(
        v_2.a_2()
            .apply {
                // connect, read and write timeouts
                c(TimeUnit.SECONDS)
                b(TimeUnit.SECONDS)
                d(TimeUnit.SECONDS)
            }
    )
    
    /**
     * Any exception while building the client is rethrown wrapped in RuntimeException, which
     * surfaces when apiService3 is initialized.
     */
    private fun provideOkHttpClient2(interceptor: b_2): v_2 {
        try {
            return v_2(
                v_2.a_2()
                    .apply {
                        // connect, read and write timeouts
                        c(TimeUnit.SECONDS)
                        b(TimeUnit.SECONDS)
                        d(TimeUnit.SECONDS)
                        // Only this client registers the interceptor passed in.
                        a(interceptor)
                    }
            )
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
