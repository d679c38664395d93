/*
 * Public-key record (TaggedRecord flag false) holding two int parameters, a GF2Matrix and a label.
 */
package payload.model;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;

public final class CopyRecord extends TaggedRecord {

    public final int versionMajor, versionMinor;
    public final GF2Matrix session;

    public CopyRecord(int versionMajor, int versionMinor, GF2Matrix session, String label) {
        super(false, label);
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        // Copies the matrix, so later changes to the caller's matrix do not reach this record.
        this.session = new GF2Matrix(session);
    }
}
