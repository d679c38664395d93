package logging;

import com.airbnb.lottie.utils.Logger;

/** The name DatabaseSeedTask uses for Lottie's logger. */
public final class LottieLog
{

    private LottieLog()
    {
    }

    public static void warning(String message, Throwable exception)
    {
        // Passes both arguments to Lottie's own logger unchanged.
        Logger.warning(message, exception);
    }
}
