package crypto.mceliece;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import asn1.AsnPrimitive;
import asn1.AsnSequence;

import converter.KeyInfoConverter;

import keyasn.McElieceOids;
import keyasn.PrivateKeyStructure;
import keyasn.PublicKeyStructure;

import math.gf2m.BinaryMatrix;
import math.gf2m.FiniteField;
import math.gf2m.GF2mPolynomial;
import math.gf2m.PermutationVector;

import payload.model.ExtendedCopyRecord;
import payload.model.ExtendedRecord;

import pkcs.PrivateKeyRecord;

import x509.PublicKeyRecord;

/**
 * This class transforms encoded McEliece key specifications into keys.
 * <p>
 * See {@link McEliecePublicKey} and {@link McEliecePrivateKey}.
 *
 */
public final class McElieceKeyFactory extends KeyFactorySpi implements KeyInfoConverter
{

	/**
	 * Generate a new public key from the given key specification.
	 *
	 * @param keySpec the key specification from which a key should be generated
	 * @return a new public key
	 * @throws InvalidKeySpecException if <code>keySpec</code> does not represent
	 *                                 a public McEliece key
	 */
	@Override
	public final PublicKey engineGeneratePublic(KeySpec keySpec)
		throws InvalidKeySpecException
	{
		// Only X.509 encodings are accepted, and any other KeySpec type is rejected with its class
		// in the message.
		if (!(keySpec instanceof X509EncodedKeySpec))
		{
			String s = "Unsupported key specification: "
				+ keySpec.getClass() + ".";
			throw new InvalidKeySpecException(s);
		}
		byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
		PublicKeyRecord pkInfo = null;
		try
		{
			// Malformed bytes are reported as InvalidKeySpecException carrying the parser's
			// message.
			pkInfo = PublicKeyRecord.getInstance(AsnPrimitive.fromByteArray(encoded));
		}
		catch (IOException e)
		{
			throw new InvalidKeySpecException(e.toString());
		}
		try
		{
			// The OID must be the plain McEliece one, so a CCA2 public key is rejected here.
			if (!McElieceOids.MCELIECE.matches(pkInfo.algorithm.oid))
			{
				throw new InvalidKeySpecException(
					"Unable to recognise OID in McEliece public key");
			}
			AsnPrimitive primitive = pkInfo.parsePublicKey();
			PublicKeyStructure pubKey;
			// The cast goes through Object because the static types are unrelated, so the type
			// check happens only at run time. Otherwise the primitive is read as a sequence.
			if ((Object) primitive instanceof PublicKeyStructure)
			{
				pubKey = (PublicKeyStructure) (Object) primitive;
			}
			else if (primitive != null)
			{
				pubKey = new PublicKeyStructure(AsnSequence.getInstance(primitive));
			}
			else
			{
				pubKey = null;
			}
			// The two parameters are passed as read, and only the matrix bytes are decoded into a
			// BinaryMatrix.
			return new McEliecePublicKey(new ExtendedCopyRecord(pubKey.firstParameter, pubKey.secondParameter, new BinaryMatrix(pubKey.matrixEncoded)));
		}
		catch (IOException e)
		{
			throw new InvalidKeySpecException(
				"Unable to decode X509EncodedKeySpec: " + e.getMessage());
		}
	}

	@Override
	public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
		throws InvalidKeySpecException
	{
		// Only PKCS#8 encodings are accepted, and any other KeySpec type is rejected with its
		// class in the message.
		if (!(keySpec instanceof PKCS8EncodedKeySpec))
		{
			String s = "Unsupported key specification: "
				+ keySpec.getClass() + ".";
			throw new InvalidKeySpecException(s);
		}
		byte[] encoded = (
			(PKCS8EncodedKeySpec) keySpec).getEncoded();
		PrivateKeyRecord pkInfo = null;
		try
		{
			pkInfo = PrivateKeyRecord.getInstance(AsnPrimitive.fromByteArray(encoded));
		}
		catch (IOException e)
		{
			String s = "Unable to decode PKCS8EncodedKeySpec: " + e;
			throw new InvalidKeySpecException(s);
		}
		try
		{
			// The OID must be the plain McEliece one, so a CCA2 private key is rejected here.
			if (!McElieceOids.MCELIECE.matches(pkInfo.algorithm.oid))
			{
				throw new InvalidKeySpecException(
					"Unable to recognise OID in McEliece private key");
			}
			AsnPrimitive primitive = pkInfo.parsePrivateKey();
			PrivateKeyStructure keyStructure;
			if ((Object) primitive instanceof PrivateKeyStructure)
			{
				keyStructure = (PrivateKeyStructure) (Object) primitive;
			}
			else if (primitive != null)
			{
				keyStructure = new PrivateKeyStructure(AsnSequence.getInstance(primitive));
			}
			else
			{
				keyStructure = null;
			}

			// Both fields are decoded from the same bytes as separate instances. The second is
			// used only by the Goppa polynomial.
			FiniteField gf2nField = new FiniteField(keyStructure.fieldEncoded);
			FiniteField polynomial = new FiniteField(keyStructure.fieldEncoded);

			// The polynomial is decoded over that field, so the field must be built first.
			GF2mPolynomial gp = new GF2mPolynomial(polynomial, keyStructure.polynomialEncoded);
			PermutationVector p1 = new PermutationVector(keyStructure.permutation1Encoded);
			PermutationVector p2 = new PermutationVector(keyStructure.permutation2Encoded);
			BinaryMatrix keyGen = new BinaryMatrix(keyStructure.matrixEncoded);

			return new McEliecePrivateKey(new ExtendedRecord(keyStructure.firstParameter, keyStructure.secondParameter, gf2nField, gp, p1, p2, keyGen));
		}
		catch (IOException e)
		{
		}
		// Any IOException from decoding the fields, permutations or matrix ends here with this
		// generic message, and its cause is dropped.
		throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
	}


	@Override
	public final KeySpec engineGetKeySpec(Key key, Class type)
		throws InvalidKeySpecException
	{
		return null;
	}


	@Override
	public final Key engineTranslateKey(Key key) throws InvalidKeyException
	{
		return null;
	}
}
