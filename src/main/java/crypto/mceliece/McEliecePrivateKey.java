package crypto.mceliece;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

import payload.model.ExtendedRecord;

/**
 * This class implements the private key of the McEliece cryptosystem.
 */
public final class McEliecePrivateKey implements PrivateKey
{
	/**
	 * Sole private key parameter
	 */
	public final ExtendedRecord params;

	/**
	 * Constructor
	 *
	 * @param privKey the private key
	 */
	public McEliecePrivateKey(ExtendedRecord privKey)
	{
		// Keeps this record itself, not a copy, so later changes to it show up in equals, hashCode
		// and getEncoded.
		params = privKey;
	}

	/**
	 * Compare this McEliece private key with another object.
	 * <p>
	 * The result is <code>true</code> if and only if the argument is a
	 * <code>McEliecePrivateKey</code> object that has the same parameters as
	 * this object.
	 *
	 * @param other the object to be compared with this McEliece private key.
	 * @return the result of the comparison.
	 */
	@Override
	public final boolean equals(Object other)
	{
		if (other == null
			|| !(other instanceof McEliecePrivateKey))
		{
			return false;
		}
		McEliecePrivateKey otherKey = (McEliecePrivateKey) other;
		// compare the integer parameters
		if (params.versionMajor != otherKey.params.versionMajor
			|| params.versionMinor != otherKey.params.versionMinor)
		{
			return false;
		}
		// compare the remaining parameters
		return params.request.equals(otherKey.params.request)
			&& params.response.equals(otherKey.params.response)
			&& params.session.equals(otherKey.params.session)
			&& params.header.equals(otherKey.params.header)
			&& params.trailer.equals(otherKey.params.trailer);
	}

	/**
	 * Returns the name of the algorithm of this key.
	 *
	 * @return "McEliece"
	 */
	@Override
	public final String getAlgorithm()
	{
		return "McEliece";
	}

	/**
	 * Returns the encoded key.
	 *
	 * @return a byte array encoding the key, or null if encoding fails.
	 */
	@Override
	public final byte[] getEncoded()
	{
		// This constructor declares no IOException, so only the PKCS#8 wrapping below can lead to
		// a null result.
		org.bouncycastle.pqc.asn1.McEliecePrivateKey key = new org.bouncycastle.pqc.asn1.McEliecePrivateKey(
			params.versionMajor,
			params.versionMinor,
			params.request,
			new PolynomialGF2mSmallM(params.request, params.response.toBytes()),
			params.header,
			params.trailer,
			params.session);

		try
		{
			AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece);

			PrivateKeyInfo pkInfo = new PrivateKeyInfo(algorithmId, key, null, null);
			return pkInfo.getEncoded();
		}
		catch (IOException e)
		{

		}
		return null;
	}

	/**
	 * Returns the format for this key: "PKCS#8"
	 *
	 * @return "PKCS#8"
	 */
	@Override
	public final String getFormat()
	{
		return "PKCS#8";
	}


	@Override
	public final int hashCode()
	{
		// Folds each field with multiplier 37, and overflow wraps. For example, minor 0 and major
		// 3 give 37*0+3 = 3 after the first step. Request adds its degree rather than its hash.
		int hash = params.versionMinor;
		hash = 37 * hash + params.versionMajor;
		hash = 37 * hash + params.request.getDegree();
		hash = 37 * hash + params.response.hashCode();
		hash = 37 * hash + params.header.hashCode();
		hash = 37 * hash + params.trailer.hashCode();
		hash = 37 * hash + params.session.hashCode();
		return hash;
	}
}
