/*
 * Public-key record (EmptyRecord flag false) with two int parameters and a GF2Matrix but no label.
 */
package payload.model;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;

public final class ExtendedCopyRecord extends EmptyRecord {

    public final int versionMajor, versionMinor;
    public final GF2Matrix session;

    public ExtendedCopyRecord(int versionMajor, int versionMinor, GF2Matrix session) {
        super(false);
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        // Stores a copy of the given matrix, so the caller's instance stays independent of this
        // record.
        this.session = new GF2Matrix(session);
    }
}
