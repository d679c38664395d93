/*
 * Releases a one-count latch on any outcome of a task (success, failure or cancellation), so a
 * thread awaiting the latch wakes whatever the result.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class BlockingWaiter<T> implements OnSuccessListener, OnFailureListener, OnCanceledListener
{

	/**
	 * A count of one means the first callback opens the latch and later callbacks change nothing.
	 */
	public final CountDownLatch latch = new CountDownLatch(1);

	@Override
	public final void onCanceled()
	{
		latch.countDown();
	}

	@Override
	public final void onFailure(Exception exc)
	{
		latch.countDown();
	}

	@Override
	public final void onSuccess(Object obj)
	{
		latch.countDown();
	}
}
