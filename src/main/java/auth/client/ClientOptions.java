package auth.client;

import apiclient.ApiDescriptor;

/**
 * Options for {@link ClientBuilder}.
 */
public final class ClientOptions implements ApiDescriptor.Options
{

	@Override
	public final boolean equals(Object obj)
	{
		throw new NullPointerException();
	}

	@Override
	public final int hashCode()
	{
		throw new NullPointerException();
	}

}
