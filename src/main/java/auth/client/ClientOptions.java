package auth.client;

import com.google.android.gms.common.api.Api;

/**
 * Options for {@link ClientBuilder}.
 */
public final class ClientOptions implements Api.ApiOptions
{

	@Override
	public final boolean equals(Object obj)
	{
		// The options hold no state, so any two are equal.
		return obj instanceof ClientOptions;
	}

	@Override
	public final int hashCode()
	{
		return ClientOptions.class.hashCode();
	}

}
