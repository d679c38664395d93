package payload.model;

import androidx.activity.c0_2;

import core.Exchange;
import core.Header;
import core.Request;
import core.Response;
import core.Session;

public final class ExtendedRecord extends EmptyRecord {

    /**
     * Fields are declared minor first, but the constructor takes major first, so callers must
     * follow the parameter order.
     */
    public final int versionMinor, versionMajor;
    public final Request request;
    public final Response response;
    public final Session session;
    public final Header header, trailer;

    public ExtendedRecord(int versionMajor, int versionMinor, Request request, Response response, Header header, Header trailer, Session session) {
        super(true);
        this.versionMinor = versionMinor;
        this.versionMajor = versionMajor;
        this.request = request;
        this.response = response;
        this.session = session;
        this.header = header;
        this.trailer = trailer;
        // The result is dropped; the session field comes from the caller, not from this call.
        c0_2.e(request, response);
        // The Exchange is built and then dropped; nothing keeps a reference to it.
        new Exchange(request, response);
    }
}
