package lottie;

/** The project's copy of Lottie's task result: either a value or the exception that stopped it. */
public final class LottieResult<V>
{

    public final V value;
    public final Throwable exception;

    /**
     * Stores the value and the exception as given; nothing here checks that only one of them is
     * set.
     */
    public LottieResult(V value, Throwable exception)
    {
        this.value = value;
        this.exception = exception;
    }
}
