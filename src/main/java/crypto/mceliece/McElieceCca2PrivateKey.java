package crypto.mceliece;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jcajce.provider.util.DigestFactory;
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

import payload.model.FullRecord;

/**
 * This class implements the private key of the McEliece PKCS CCA2 cryptosystem.
 */
public final class McElieceCca2PrivateKey implements PrivateKey
{
	/**
	 * Sole private key parameter
	 */
	public final FullRecord params;

	/**
	 * Constructor
	 *
	 * @param privKey the private key
	 */
	public McElieceCca2PrivateKey(FullRecord privKey)
	{
		// Keeps this record itself, not a copy, so later changes to it show up in equals, hashCode
		// and getEncoded.
		params = privKey;
	}

	/**
	 * Compare this McEliece private key with another object.
	 * <p>
	 * The result is <code>true</code> if and only if the argument is not <code>
	 * null</code> and is a <code>McElieceCca2PrivateKey</code> object that has
	 * the same parameters as this object.
	 *
	 * @param other the object to be compared with this McEliece private key
	 * @return the result of the comparison
	 */
	@Override
	public final boolean equals(Object other)
	{
		if (other == null
			|| !(other instanceof McElieceCca2PrivateKey))
		{
			return false;
		}
		McElieceCca2PrivateKey otherKey = (McElieceCca2PrivateKey) other;
		// compare the integer parameters
		if (params.versionMajor != otherKey.params.versionMajor
			|| params.versionMinor != otherKey.params.versionMinor)
		{
			return false;
		}
		// compare the remaining parameters
		return params.request.equals(otherKey.params.request)
			&& params.response.equals(otherKey.params.response)
			&& params.header.equals(otherKey.params.header)
			&& params.session.equals(otherKey.params.session);
	}

	/**
	 * Returns the name of the algorithm of this key.
	 *
	 * @return "McEliece-CCA2"
	 */
	@Override
	public final String getAlgorithm()
	{
		return "McEliece-CCA2";
	}

	/**
	 * Returns the encoded key.
	 *
	 * @return the encoded key, or null if encoding fails
	 */
	@Override
	public final byte[] getEncoded()
	{
		// The record is written into the inner structure, with the digest name turned into an algorithm id. It
		// is then wrapped in a PKCS#8 record tagged with the CCA2 OID.
		try
		{
			// encode keys
			McElieceCCA2PrivateKey key = new McElieceCCA2PrivateKey(
				params.versionMajor,
				params.versionMinor,
				params.request,
				new PolynomialGF2mSmallM(params.request, params.response.toBytes()),
				params.header,
				new AlgorithmIdentifier(DigestFactory.getOID(params.label)));
			AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(PQCObjectIdentifiers.mcElieceCca2);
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

	/**
	 * Return a hash code value for this object, built from the key parameters.
	 *
	 * @return Returns a hash code value for this object.
	 */
	@Override
	public final int hashCode()
	{
		// Folds each field with multiplier 37, and overflow wraps. For example, minor 1 and major
		// 2 give 37*1+2 = 39 before the next term. Request adds its degree rather than its hash,
		// so requests that compare equal must share a degree.
		int result = params.versionMinor;
		result = 37 * result + params.versionMajor;
		result = 37 * result + params.request.getDegree();
		result = 37 * result + params.response.hashCode();
		result = 37 * result + params.header.hashCode();
		result = 37 * result + params.session.hashCode();
		return result;
	}
}
