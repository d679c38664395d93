package ecar.stub;

import java.io.IOException;

import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder;
import stub.niubiz.NiubizGateway;

/**
 * One backend stand-in for the whole test run: RetrofitBuilder reads its base URL once, so every
 * test that goes through the app's REST services shares this stub (its state carries over).
 */
public final class SharedBackend {
    /**
     * Static, so every test class in the run gets the same instance.
     */
    private static BackendStub stub;
    private static NiubizGateway gateway;

    private SharedBackend() {
    }

    /**
     * Synchronized, so concurrent first calls start only one server.
     */
    public static synchronized BackendStub get() throws IOException {
        if (stub == null) {
            stub = BackendStub.start(0);
            // Set only on the first start, since RetrofitBuilder reads the property once.
            System.setProperty(RetrofitBuilder.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + stub.port());
        }
        return stub;
    }

    /** The Niubiz stand-in for the whole run: the payment library keeps the first gateway address it sees. */
    public static synchronized NiubizGateway gateway() throws Exception {
        if (gateway == null) {
            gateway = NiubizGateway.start(0);
            // The property must point at this gateway before the payment library first reads an
            // address.
            System.setProperty(BackendStore.NIUBIZ_URL_PROPERTY, gateway.url());
        }
        return gateway;
    }
}
