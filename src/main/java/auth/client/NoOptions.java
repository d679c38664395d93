/*
 * A stateless Api.ApiOptions marker with a shared INSTANCE, whose equals and hashCode make all
 * instances interchangeable.
 */
package auth.client;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class NoOptions implements Api.ApiOptions
{
	/**
	 * Used as {@link ApiDescriptor.Options} to indicate that no options are given.
	 */
	public static final auth.client.NoOptions INSTANCE = new auth.client.NoOptions();

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof auth.client.NoOptions))
		{
			return false;
		}
		// Every Objects.equal(null, null) is true, so any two NoOptions are equal.
		return Objects.equal(null, null)
			&& Objects.equal(null, null)
			&& Objects.equal(null, null)
			&& Objects.equal(null, null)
			&& Objects.equal(null, null);
	}

	@Override
	public final int hashCode()
	{
		// The array is fixed, so every instance yields the same hash, which agrees with equals.
		return Arrays.hashCode(new Object[]{
			Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null,
			null, null, null
		});
	}
}
