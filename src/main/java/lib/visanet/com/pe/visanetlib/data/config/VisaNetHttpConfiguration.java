package lib.visanet.com.pe.visanetlib.data.config;

import android.content.Context;
import android.util.Log;

import df.n_2;

import fg.f_2;
import fg.s_2;
import fg.v_2;
import fg.x_2;

import java.util.concurrent.TimeUnit;

import lib.visanet.com.pe.visanetlib.data.storage.VisaNetParameters;

import of.j_2;

import rg.b_2;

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
    private static final String TAG = "VisaNetHttpConfiguratio";
    /**
     * Single shared instance; the first caller's context is the one kept for all later reads.
     */
    private static VisaNetHttpConfiguration configuration;
    private v_2 httpClient;
    Context context;

    /**
     * Method that builds the http client using the certificate settings.
     *
     * @return Http client with security options, or null when no certificate host or pin is set.
     */

    private v_2 getHttpClient() {
        try {
            // Pinning needs both a host and a pin; if either is empty no client is built and null
            // is returned.
            if (VisaNetParameters.getCertificateHost(context).isEmpty() || VisaNetParameters.getCertificatePin(context).isEmpty())
                return null;

            String certHost = VisaNetParameters.getCertificateHost(context);
            String publicKey = VisaNetParameters.getCertificatePin(context);

            f_2.a_2 pinnerBuilder = new f_2.a_2();
            pinnerBuilder.a.add(new f_2.c_2(certHost, publicKey));
            f_2 certificatePinner = new f_2(n_2.R(pinnerBuilder.a), null);

            v_2.a_2 clientBuilder = new v_2.a_2();
            // request timeouts, in seconds
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.b(unit);
            clientBuilder.c(unit);
            clientBuilder.d(unit);
            // a changed certificate pinner drops the cached value
            if (!j_2.a(certificatePinner, clientBuilder.s)) {
                clientBuilder.x = null;
            }
            clientBuilder.s = certificatePinner;

            // Rebuilds the request unchanged and passes it down the chain.
            s_2 interceptor =
                    chain -> {
                        x_2 request = chain.b();
                        return chain.a(new x_2.a_2(request).a());
                    };

            clientBuilder.a(interceptor);
            b_2 loggingInterceptor = new b_2();
            loggingInterceptor.c = 1;
            clientBuilder.a(loggingInterceptor);
            httpClient = new v_2(clientBuilder);
            return httpClient;
        } catch (Exception e) {
            Log.e(TAG, "getHttpClient: ", e);
        }
        return httpClient;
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
            configuration.context = context;
        }
        return configuration;
    }

    /**
     * This method builds the http client to go to VisaNet.
     *
     * @return Http certificated client.
     */

    public v_2 buildCustomHttpClient() {
        // The client is built once and cached. A null result is retried on the next call, so
        // certificate settings stored later can still take effect.
        if (this.httpClient == null)
            this.httpClient = getHttpClient();
        return this.httpClient;
    }
}
