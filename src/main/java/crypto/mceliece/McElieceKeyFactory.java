/*
 * Turns encoded McEliece keys back into key objects: X.509 bytes become a McEliecePublicKey and
 * PKCS#8 bytes become a McEliecePrivateKey. Each engine method accepts one spec class, parses the
 * ASN.1 wrapper, checks for the plain McEliece OID and unpacks the key structure into a record.
 * The generatePublic and generatePrivate converter methods re-encode the key info and route it
 * through the matching engine method, turning InvalidKeySpecException into IOException. Private
 * keys tagged with the CCA2 OID fail the OID check.
 */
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

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.asn1.McEliecePublicKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;

import math.gf2m.GF2mPolynomial;

import payload.model.ExtendedCopyRecord;
import payload.model.ExtendedRecord;

/**
 * This class transforms encoded McEliece key specifications into keys.
 * <p>
 * See {@link McEliecePublicKey} and {@link McEliecePrivateKey}.
 *
 */
public final class McElieceKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter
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
		// Only X.509-encoded specs are read; any other spec class is rejected, with its class name
		// in the message.
		if (!(keySpec instanceof X509EncodedKeySpec))
		{
			String s = "Unsupported key specification: "
				+ keySpec.getClass() + ".";
			throw new InvalidKeySpecException(s);
		}
		byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
		SubjectPublicKeyInfo pkInfo = null;
		try
		{
			// Malformed DER surfaces here as an IOException and is reported as an invalid spec.
			pkInfo = SubjectPublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded));
		}
		catch (IOException e)
		{
			throw new InvalidKeySpecException(e.toString());
		}
		try
		{
			// The outer algorithm id must be the McEliece OID before the inner key is parsed.
			if (!PQCObjectIdentifiers.mcEliece.equals(pkInfo.getAlgorithm().getAlgorithm()))
			{
				throw new InvalidKeySpecException(
					"Unable to recognise OID in McEliece public key");
			}
			ASN1Primitive primitive = pkInfo.parsePublicKey();
			McEliecePublicKey pubKey;
			// A primitive that is not already the key structure is converted by getInstance; its
			// getters then supply n, t and g.
			if ((Object) primitive instanceof McEliecePublicKey)
			{
				pubKey = (McEliecePublicKey) (Object) primitive;
			}
			else if (primitive != null)
			{
				pubKey = McEliecePublicKey.getInstance(primitive);
			}
			else
			{
				pubKey = null;
			}
			// The record receives n, t and g in that order for the public key object.
			return new crypto.mceliece.McEliecePublicKey(new ExtendedCopyRecord(pubKey.getN(), pubKey.getT(), pubKey.getG()));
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
		// Follows the same steps as the public path, but requires a PKCS#8 spec.
		if (!(keySpec instanceof PKCS8EncodedKeySpec))
		{
			String s = "Unsupported key specification: "
				+ keySpec.getClass() + ".";
			throw new InvalidKeySpecException(s);
		}
		byte[] encoded = (
			(PKCS8EncodedKeySpec) keySpec).getEncoded();
		PrivateKeyInfo pkInfo = null;
		try
		{
			pkInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded));
		}
		catch (IOException e)
		{
			String s = "Unable to decode PKCS8EncodedKeySpec: " + e;
			throw new InvalidKeySpecException(s);
		}
		try
		{
			if (!PQCObjectIdentifiers.mcEliece.equals(pkInfo.getPrivateKeyAlgorithm().getAlgorithm()))
			{
				throw new InvalidKeySpecException(
					"Unable to recognise OID in McEliece private key");
			}
			ASN1Primitive primitive = pkInfo.parsePrivateKey().toASN1Primitive();
			org.bouncycastle.pqc.asn1.McEliecePrivateKey keyStructure;
			if ((Object) primitive instanceof org.bouncycastle.pqc.asn1.McEliecePrivateKey)
			{
				keyStructure = (org.bouncycastle.pqc.asn1.McEliecePrivateKey) (Object) primitive;
			}
			else if (primitive != null)
			{
				keyStructure = org.bouncycastle.pqc.asn1.McEliecePrivateKey.getInstance(primitive);
			}
			else
			{
				keyStructure = null;
			}

			// Both locals take the same getField value: one is stored in the record, and the other
			// decodes the Goppa polynomial bytes.
			GF2mField gf2nField = keyStructure.getField();
			GF2mField polynomial = keyStructure.getField();

			GF2mPolynomial gp = new GF2mPolynomial(polynomial, keyStructure.getGoppaPoly().getEncoded());
			// The seven values follow the argument order that McEliecePrivateKey.getEncoded passes
			// to the ASN.1 private key structure.
			return new McEliecePrivateKey(new ExtendedRecord(keyStructure.getN(), keyStructure.getK(), gf2nField, gp, keyStructure.getP1(), keyStructure.getP2(), keyStructure.getSInv()));
		}
		catch (IOException e)
		{
		}
		// Reached when parsing the inner key throws IOException; that cause is not carried into
		// this exception.
		throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
	}


	/**
	 * Decodes a PKCS#8 key info through {@link #engineGeneratePrivate}.
	 */
	@Override
	public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException
	{
		try
		{
			// Re-encoding the key info lets the byte-based engine method do all the parsing and
			// checks.
			return engineGeneratePrivate(new PKCS8EncodedKeySpec(keyInfo.getEncoded()));
		}
		catch (InvalidKeySpecException e)
		{
			// The converter interface declares IOException, so the spec error is wrapped with its
			// message and cause.
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Decodes an X.509 key info through {@link #engineGeneratePublic}.
	 */
	@Override
	public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException
	{
		try
		{
			return engineGeneratePublic(new X509EncodedKeySpec(keyInfo.getEncoded()));
		}
		catch (InvalidKeySpecException e)
		{
			throw new IOException(e.getMessage(), e);
		}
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
