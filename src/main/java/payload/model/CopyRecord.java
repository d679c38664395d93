package payload.model;

import core.Session;

public final class CopyRecord extends TaggedRecord {

    public final int versionMajor, versionMinor;
    public final Session session;

    public CopyRecord(int versionMajor, int versionMinor, Session session, String label) {
        super(false, label);
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        // Stores a new Session built from the argument, not the caller's own instance.
        this.session = new Session(session);
    }
}
