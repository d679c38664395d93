package ecar.stub;

import java.io.IOException;

import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder;

/**
 * One backend stand-in for the whole test run: RetrofitBuilder reads its base URL once, so every
 * test that goes through the app's REST services shares this stub (its state carries over).
 */
public final class SharedBackend {
    private static BackendStub stub;

    private SharedBackend() {
    }

    public static synchronized BackendStub get() throws IOException {
        if (stub == null) {
            stub = BackendStub.start(0);
            System.setProperty(RetrofitBuilder.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + stub.port());
        }
        return stub;
    }
}
