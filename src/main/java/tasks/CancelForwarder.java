/*
 * Success listener that ignores the delivered value and invokes the stored token-canceled
 * listener, turning successful completion of a task into a cancellation callback.
 */
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelForwarder implements OnSuccessListener
{

	public final OnTokenCanceledListener target;

	public CancelForwarder(OnTokenCanceledListener great)
	{
		target = great;
	}

	@Override
	public final void onSuccess(Object obj)
	{
		Void item = (Void) obj;
		target.onCanceled();
	}
}
