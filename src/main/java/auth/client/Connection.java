package auth.client;

import apiclient.ApiDescriptor;
import authapi.AuthCallback;

/**
 * Client connection.
 */
public interface Connection extends ApiDescriptor.Client
{
	/**
	 * Sets the callback
	 *
	 * @param listener callback object to get the results
	 */
	void setCallback(AuthCallback listener);

	/**
	 * Starts the connection.
	 */
	void start();

}
