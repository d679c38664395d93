package lottie;

/** The project's copy of Lottie's task listener: receives a task's value or its failure. */
public interface LottieListener<T>
{

    /**
     * Called once per notification with the value or the failure.
     */
    void onResult(T result);
}
