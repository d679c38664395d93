package crypto.mceliece;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

import payload.model.ExtendedCopyRecord;

/**
 * This class implements the public key of the McEliece cryptosystem, the counterpart of
 * {@link McEliecePrivateKey} that {@link McElieceKeyFactory} builds from an X.509 encoding.
 */
public final class McEliecePublicKey implements PublicKey
{
	/**
	 * Sole public key parameter: n, t and the generator matrix
	 */
	public final ExtendedCopyRecord params;

	public McEliecePublicKey(ExtendedCopyRecord params)
	{
		this.params = params;
	}

	@Override
	public final String getAlgorithm()
	{
		return "McEliece";
	}

	/**
	 * Returns the X.509 encoding tagged with the McEliece OID, or null if encoding fails.
	 */
	@Override
	public final byte[] getEncoded()
	{
		org.bouncycastle.pqc.asn1.McEliecePublicKey key = new org.bouncycastle.pqc.asn1.McEliecePublicKey(
			params.versionMajor, params.versionMinor, params.session);
		try
		{
			// The algorithm identifier carries the McEliece OID and no parameters.
			return new SubjectPublicKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece), key).getEncoded();
		}
		catch (IOException e)
		{
			// Null rather than an exception, which PublicKey.getEncoded allows for a key that
			// cannot be encoded.
			return null;
		}
	}

	@Override
	public final String getFormat()
	{
		// Names the SubjectPublicKeyInfo form that getEncoded returns.
		return "X.509";
	}
}
