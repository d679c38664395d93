package payload.model;

import core.Session;

public final class ExtendedCopyRecord extends EmptyRecord {

    public final int versionMajor, versionMinor;
    public final Session session;

    public ExtendedCopyRecord(int versionMajor, int versionMinor, Session session) {
        super(false);
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        // Stores a new Session built from the argument, not the caller's own instance.
        this.session = new Session(session);
    }
}
