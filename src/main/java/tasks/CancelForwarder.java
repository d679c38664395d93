package tasks;

/**
 * Bridges a success callback into a cancellation notice: any success reported here is forwarded as
 * a cancel to the target.
 */
public final class CancelForwarder implements SuccessListener
{

	public final ResultListener target;

	public CancelForwarder(ResultListener great)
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
