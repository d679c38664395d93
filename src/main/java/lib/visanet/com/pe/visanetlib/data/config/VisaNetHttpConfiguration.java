package lib.visanet.com.pe.visanetlib.data.config;

import android.content.Context;
import android.util.Log;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;

/**
 * Class to create VisaNet configuration. This class builds an http client pinned to the configured
 * certificate when a certificate host and pin are set. The responsibility of this class is to store
 * the client of http.
 */

public final class VisaNetHttpConfiguration {

    /**
     * Timeout value in seconds, declared for the client's requests.
     */
    static final int timeOut = 30;
    /** Callbacks of the gateway calls run on the main thread, where the screens read them. */
    public static final java.util.concurrent.Executor MAIN_THREAD = new android.os.Handler(android.os.Looper.getMainLooper())::post;
    private static final String TAG = "VisaNetHttpConfiguratio";
    /**
     * Single shared instance; the first caller's context is the one kept for all later reads.
     */
    private static VisaNetHttpConfiguration configuration;
    private OkHttpClient httpClient;
    Context context;

    /**
     * Method that builds the http client using the certificate settings.
     *
     * @return Http client with security options, or a plain one when no certificate host or pin is set.
     */

    private OkHttpClient getHttpClient() {
        try {
            // Pinning needs both a host and a pin; if either is empty the client goes unpinned.
            if (VisaNetParameters.getCertificateHost(context).isEmpty() || VisaNetParameters.getCertificatePin(context).isEmpty())
                return plainClient();

            String certHost = VisaNetParameters.getCertificateHost(context);
            String publicKey = VisaNetParameters.getCertificatePin(context);

            CertificatePinner certificatePinner = new CertificatePinner.Builder().add(certHost, publicKey).build();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // request timeouts, in seconds
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(timeOut, unit);
            clientBuilder.readTimeout(timeOut, unit);
            clientBuilder.writeTimeout(timeOut, unit);
            clientBuilder.certificatePinner(certificatePinner);

            // Rebuilds the request unchanged and passes it down the chain.
            Interceptor interceptor =
                    chain -> {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().build());
                    };

            clientBuilder.addInterceptor(interceptor);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            clientBuilder.addInterceptor(loggingInterceptor);
            httpClient = clientBuilder.build();
            return httpClient;
        } catch (Exception e) {
            Log.e(TAG, "getHttpClient: ", e);
        }
        return null;
    }

    /** Client without pinning, with the same timeouts, used when no certificate host or pin is configured. */
    private static OkHttpClient plainClient() {
        return new OkHttpClient.Builder().connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS).writeTimeout(timeOut, TimeUnit.SECONDS).build();
    }

    /**
     * Method that gets the configuration of the VisaNet object.
     *
     * @return Instance of this class.
     */

    public static VisaNetHttpConfiguration getInstance(Context context) {
        // Not synchronized; concurrent first calls could each create an instance.
        if (configuration == null) {
            configuration = new VisaNetHttpConfiguration();
            configuration.context = context.getApplicationContext();
        }
        return configuration;
    }

    /**
     * This method builds the http client to go to VisaNet.
     *
     * @return Http certificated client.
     */

    public OkHttpClient buildCustomHttpClient() {
        // The client is built once and cached. A null result is retried on the next call, so
        // certificate settings stored later can still take effect.
        if (this.httpClient == null)
            this.httpClient = getHttpClient();
        return this.httpClient;
    }
}
