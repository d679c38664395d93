package auth.client;

import java.util.Arrays;

import apiclient.ApiDescriptor;
import common.ObjectUtil;

/**
 * Marker options for APIs that take none. Every instance hashes alike, so any two are
 * interchangeable as map keys.
 */
public final class NoOptions implements ApiDescriptor.Options
{
	/**
	 * Used as {@link ApiDescriptor.Options} to indicate that no options are given.
	 */
	public static final NoOptions INSTANCE = new NoOptions();

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof NoOptions))
		{
			return false;
		}
		return ObjectUtil.equal(null, null)
			&& ObjectUtil.equal(null, null)
			&& ObjectUtil.equal(null, null)
			&& ObjectUtil.equal(null, null)
			&& ObjectUtil.equal(null, null);
	}

	@Override
	public final int hashCode()
	{
		// The array holds only constants, so every instance gets the same hash.
		return Arrays.hashCode(new Object[]{
			Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null,
			null, null, null
		});
	}
}
