/*
 * Private-key record (TaggedRecord flag true) with a label, a field, a polynomial, one permutation
 * and two ints. Unlike ExtendedRecord, it derives its matrix instead of taking one. session is the
 * canonical check matrix that GoppaCode builds from the field and polynomial, so it always matches
 * them.
 */
package payload.model;

import math.gf2m.GF2mPolynomial;
import math.gf2m.PolynomialMatrixInverter;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GoppaCode;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

public final class FullRecord extends TaggedRecord {

    public final int versionMajor, versionMinor;
    public final GF2mField request;
    public final GF2mPolynomial response;
    public final GF2Matrix session;
    public final Permutation header;

    public FullRecord(
            int versionMajor, int versionMinor, GF2mField request, GF2mPolynomial response, Permutation header, String label) {
        // Passes true to TaggedRecord: this is a private key.
        super(true, label);
        // Computed first from the polynomial's byte encoding re-read as PolynomialGF2mSmallM over
        // request, so session depends only on request and response.
        GF2Matrix linkedSession = GoppaCode.createCanonicalCheckMatrix(request, new PolynomialGF2mSmallM(request, response.toBytes()));
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.request = request;
        this.response = response;
        this.session = linkedSession;
        this.header = header;
        new PolynomialMatrixInverter(request, response);
    }
}
