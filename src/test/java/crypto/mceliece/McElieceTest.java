/*
 * Builds GF(2^m) polynomials and McEliece keys with BouncyCastle's legacy classes, feeds the same
 * values into the program's own GF2mPolynomial, PolynomialMatrixInverter and key classes, and
 * compares the encoded bytes. The first test checks polynomial round trips, scaling, addition, and
 * the squaring and square-root matrices. The second checks the private, public and CCA2 key
 * encodings and their decoding back through McElieceKeyFactory.
 */
package crypto.mceliece;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import math.gf2m.GF2mPolynomial;
import math.gf2m.PolynomialMatrixInverter;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceKeyGenerationParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceKeyPairGenerator;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePublicKeyParameters;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2m;
import org.junit.Test;

import payload.model.ExtendedCopyRecord;
import payload.model.ExtendedRecord;
import payload.model.FullRecord;

/** The GF(2^m) polynomial code and the McEliece key encodings, checked against BouncyCastle's results. */
public class McElieceTest {

    /**
     * Both libraries work on the same drawn values, so the comparisons do not depend on which
     * values are drawn.
     */
    private static final SecureRandom RANDOM = new SecureRandom(new byte[] {7});

    @Test
    public void polynomialOperationsAndSquaringMatricesMatchBouncyCastle() {
        GF2mField field = new GF2mField(11);
        // This is a random irreducible polynomial of degree 20 over GF(2^11).
        PolynomialGF2mSmallM goppa = new PolynomialGF2mSmallM(field, 20, PolynomialGF2mSmallM.RANDOM_IRREDUCIBLE_POLYNOMIAL, RANDOM);
        GF2mPolynomial poly = new GF2mPolynomial(field, goppa.getEncoded());
        // The byte encoding must come back unchanged after a round trip through GF2mPolynomial.
        assertArrayEquals(goppa.getEncoded(), poly.toBytes());
        assertEquals(20, poly.degree);
        int element = field.getRandomNonZeroElement(RANDOM);
        // Any non-zero element will do, since both sides multiply every coefficient by the same
        // value.
        assertArrayEquals(goppa.multWithElement(element).getEncoded(),
                new GF2mPolynomial(field, poly.scale(element, poly.coefficients)).toBytes());
        PolynomialGF2mSmallM other = new PolynomialGF2mSmallM(field, 7, PolynomialGF2mSmallM.RANDOM_IRREDUCIBLE_POLYNOMIAL, RANDOM);
        // The second polynomial has degree 7, so the addition must handle operands of unequal
        // length.
        assertArrayEquals(goppa.add(other).getEncoded(),
                new GF2mPolynomial(field, poly.add(poly.coefficients, new GF2mPolynomial(field, other.getEncoded()).coefficients)).toBytes());

        PolynomialRingGF2m ring = new PolynomialRingGF2m(field, goppa);
        PolynomialMatrixInverter inverter = new PolynomialMatrixInverter(field, poly);
        // There is one row per degree of the polynomial, 20 here. factors must match the squaring
        // matrix and inverses the square-root matrix.
        for (int i = 0; i < 20; i++) {
            assertArrayEquals(ring.getSquaringMatrix()[i].getEncoded(), inverter.factors[i].toBytes());
            assertArrayEquals(ring.getSquareRootMatrix()[i].getEncoded(), inverter.inverses[i].toBytes());
        }
    }

    @Test
    public void keysEncodeAsBouncyCastleAndDecodeToTheSameKey() throws Exception {
        McElieceKeyPairGenerator generator = new McElieceKeyPairGenerator();
        generator.init(new McElieceKeyGenerationParameters(RANDOM, new McElieceParameters(6, 5)));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        McEliecePrivateKeyParameters bc = (McEliecePrivateKeyParameters) pair.getPrivate();
        // The program's private key is assembled from the BouncyCastle key's n, k, field, Goppa
        // polynomial, and its getP1, getP2 and getSInv values.
        McEliecePrivateKey key = new McEliecePrivateKey(new ExtendedRecord(bc.getN(), bc.getK(), bc.getField(),
                new GF2mPolynomial(bc.getField(), bc.getGoppaPoly().getEncoded()), bc.getP1(), bc.getP2(), bc.getSInv()));
        // The encoding must equal BouncyCastle's byte for byte.
        assertArrayEquals(new BCMcEliecePrivateKey(bc).getEncoded(), key.getEncoded());

        McElieceKeyFactory factory = new McElieceKeyFactory();
        // Decoding from a PKCS#8 spec and decoding from a PrivateKeyInfo must both give a key
        // equal to the original.
        assertEquals(key, factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(key.getEncoded())));
        assertEquals(key, factory.generatePrivate(PrivateKeyInfo.getInstance(key.getEncoded())));

        McEliecePublicKeyParameters pub = (McEliecePublicKeyParameters) pair.getPublic();
        // The public key is rebuilt from BouncyCastle's n, t and G values and then encoded.
        byte[] encodedPublic = new McEliecePublicKey(new ExtendedCopyRecord(pub.getN(), pub.getT(), pub.getG())).getEncoded();
        // The X.509 round trip is compared on encodings, not on key objects.
        assertArrayEquals(encodedPublic, factory.engineGeneratePublic(new X509EncodedKeySpec(encodedPublic)).getEncoded());

        // The CCA2 key names its digest by the record's digest name.
        McElieceCca2PrivateKey cca2 = new McElieceCca2PrivateKey(new FullRecord(bc.getN(), bc.getK(), bc.getField(),
                new GF2mPolynomial(bc.getField(), bc.getGoppaPoly().getEncoded()), bc.getP1(), "SHA-256"));
        McElieceCCA2PrivateKey decoded = McElieceCCA2PrivateKey.getInstance(
                PrivateKeyInfo.getInstance(cca2.getEncoded()).parsePrivateKey());
        // The digest name SHA-256 must come back as the NIST SHA-256 object identifier.
        assertEquals(NISTObjectIdentifiers.id_sha256, decoded.getDigest().getAlgorithm());
    }
}
