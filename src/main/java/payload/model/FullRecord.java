package payload.model;

import androidx.activity.c0_2;

import core.Exchange;
import core.Header;
import core.Request;
import core.Response;
import core.Session;

public final class FullRecord extends TaggedRecord {

    public final int versionMajor, versionMinor;
    public final Request request;
    public final Response response;
    public final Session session;
    public final Header header;

    public FullRecord(
            int versionMajor, int versionMinor, Request request, Response response, Header header, String label) {
        // Passes true to TaggedRecord, whose constructor ignores it, so only the label reaches the
        // parent.
        super(true, label);
        // The session is derived from request and response before any field is assigned.
        Session linkedSession = c0_2.e(request, response);
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.request = request;
        this.response = response;
        this.session = linkedSession;
        this.header = header;
        // The Exchange is built and then dropped; nothing keeps a reference to it.
        new Exchange(request, response);
    }
}
