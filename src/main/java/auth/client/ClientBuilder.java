package auth.client;

import android.content.Context;
import android.os.Looper;

import apiclient.ApiDescriptor;
import apiclient.ApiSession;
import authapi.AuthClient;
import common.ClientSettings;

/**
 * Client builder for {@link ClientOptions}.
 */
public final class ClientBuilder extends ApiDescriptor.AbstractClientBuilder<AuthClient, ClientOptions>
{
	/**
	 * Options must be a ClientOptions; any other Options type fails this cast with
	 * ClassCastException.
	 */
	@Override
	public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientSettings settings, ApiDescriptor.Options options, ApiSession.ConnectionCallbacks connectedListener, ApiSession.ConnectionFailedListener connectionFailedListener)
	{
		ClientOptions clientOptions = (ClientOptions) options;
		throw new NullPointerException();
	}
}
