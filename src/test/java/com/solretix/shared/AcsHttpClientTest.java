/*
 * Starts a local HTTPS server on a free port with two paths, points a recording subclass of
 * AcsHttpClient at each, and checks what reaches the server and which callback fires. One keystore
 * serves as the server's key and as the trust material for the process-wide HttpsURLConnection
 * default socket factory, which the test swaps in and restores in its finally block. Each
 * Recorder's latch lets the test thread wait for the first callback that the client's background
 * work delivers.
 */
package com.solretix.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;

/** The ACS exchange: a challenge request posted over HTTPS to a local ACS, its answer handed on. */
public class AcsHttpClientTest {

    /** Records what send() hands to the handlers. */
    static class Recorder extends AcsHttpClient {
        /**
         * The count is one, so whichever of the three callbacks comes first releases await; a
         * later callback would still overwrite its field, but nothing waits for it.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String response;
        int status;
        ConnectionErrorType error;

        @Override public void handleResponse(String body) { response = body; done.countDown(); }
        @Override public void logStatus(String message, int code) { status = code; done.countDown(); }
        @Override public void handleError(Exception e, ConnectionErrorType type) { error = type; done.countDown(); }
    }

    @Test
    public void challengeRequestReachesTheAcsAndItsAnswerTheHandlers() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // A self-signed key for localhost, kept as Base64 text because test resources are filtered.
        try (InputStream in = getClass().getResourceAsStream("/acs/localhost.p12.b64")) {
            // The MIME decoder skips line breaks, so the Base64 text in the resource may be
            // wrapped.
            keys.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(in.readAllBytes())), "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The client accepts the self-signed certificate because it trusts the same store that
        // holds the server key.
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // These one-slot arrays let the handler lambda, which runs on the server's thread, hand
        // back what it read.
        byte[][] received = new byte[1][];
        String[] contentType = new String[1];
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpsServer acs = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        acs.setHttpsConfigurator(new HttpsConfigurator(tls));
        acs.createContext("/challenge", exchange -> {
            received[0] = exchange.getRequestBody().readAllBytes();
            contentType[0] = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] answer = "cres-jwe".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        acs.createContext("/down", exchange -> {
            // Length -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        acs.start();
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Connections that take the default factory now trust the local server. The previous
        // factory is restored in finally so that other tests do not inherit it.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            // The URL names the host localhost, the name the key was made for, while the server
            // listens on 127.0.0.1.
            String base = "https://localhost:" + acs.getAddress().getPort();
            byte[] creq = "creq-jwe".getBytes(StandardCharsets.UTF_8);
            Recorder client = new Recorder();
            client.initJose(base + "/challenge", creq);
            client.send();
            assertTrue(client.done.await(10, TimeUnit.SECONDS));
            // The server writes no newline, so the trailing one comes from how the client reads
            // the body.
            assertEquals("cres-jwe\n", client.response);
            assertArrayEquals(creq, received[0]);
            assertEquals("application/jose;charset=utf-8", contentType[0]);
            client.shutdownExecutor();

            Recorder down = new Recorder();
            down.initJson(base + "/down", "{}", 5000);
            down.send();
            assertTrue(down.done.await(10, TimeUnit.SECONDS));
            // A 500 reaches the Recorder through logStatus, not through handleError.
            assertEquals(500, down.status);
            down.shutdownExecutor();
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
            acs.stop(0);
        }
    }
}
