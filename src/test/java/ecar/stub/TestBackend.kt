package ecar.stub

import pe.quavenia.ecar.ui.data.rest.RetrofitBuilder

/**
 * One backend stand-in for all the screen tests of a run: RetrofitBuilder reads the base-URL setting
 * once, so every test class must talk to the same port. Started on first use, it lives as long as
 * the test JVM.
 */
object TestBackend {
    val stub: BackendStub by lazy {
        BackendStub.start(0).also {
            System.setProperty(RetrofitBuilder.BACKEND_URL_PROPERTY, "http://127.0.0.1:${it.port()}")
        }
    }
}
