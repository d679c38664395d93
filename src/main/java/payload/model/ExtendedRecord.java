/*
 * Private-key record (EmptyRecord flag true). It keeps a field, a polynomial over it, two
 * permutations, a matrix and two ints exactly as given, without copying them. The constructor also
 * builds a canonical check matrix and a PolynomialMatrixInverter from the field and polynomial.
 */
package payload.model;

import math.gf2m.GF2mPolynomial;
import math.gf2m.PolynomialMatrixInverter;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GoppaCode;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

public final class ExtendedRecord extends EmptyRecord {

    /**
     * Declared minor first, but the constructor takes the major value first.
     */
    public final int versionMinor, versionMajor;
    public final GF2mField request;
    public final GF2mPolynomial response;
    public final GF2Matrix session;
    public final Permutation header, trailer;

    public ExtendedRecord(int versionMajor, int versionMinor, GF2mField request, GF2mPolynomial response, Permutation header, Permutation trailer, GF2Matrix session) {
        super(true);
        this.versionMinor = versionMinor;
        this.versionMajor = versionMajor;
        this.request = request;
        this.response = response;
        this.session = session;
        this.header = header;
        this.trailer = trailer;
        // The polynomial is rebuilt as a PolynomialGF2mSmallM from its byte encoding over request.
        // So response must serialise in the form that constructor reads, or construction throws.
        GoppaCode.createCanonicalCheckMatrix(request, new PolynomialGF2mSmallM(request, response.toBytes()));
        new PolynomialMatrixInverter(request, response);
    }
}
