package auth.token;

import com.google.android.gms.tasks.Task;

/**
 * Token provider
 */
public interface TokenProvider
{
	/**
	 * Returns current token value of the object
	 *
	 * @return current token value of the object
	 */
	String getToken();

	/**
	 * Clears token it currently has, if any.
	 */
	void clearToken();

	/**
	 * Generates new token.
	 *
	 * @return Task with new token generation status.
	 */
	Task<String> requestToken();
}
