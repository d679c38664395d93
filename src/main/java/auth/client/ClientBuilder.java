/*
 * Supplies the builder side of a Google Play services Api keyed on ClientOptions; the
 * GoogleApiClient framework calls buildClient with the context, looper, client settings, options
 * and both connection listeners to create the Api.Client.
 */
package auth.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Client builder for {@link ClientOptions}.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder<Api.Client, ClientOptions>
{
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, ClientOptions options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
	{
		ClientOptions clientOptions = (ClientOptions) options;
		throw new NullPointerException();
	}
}
