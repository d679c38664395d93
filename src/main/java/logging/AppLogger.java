package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's debug log, written to logcat under the tag "Ecar" (or the tag set through
 * {@link Logger#setTag}). The static methods and the shared {@link Logger} instance, reachable under
 * the names the callers use (INSTANCE, LOGGER, logger, logWriter, writer, instance), all write to
 * the same log. Messages with arguments are printf-style ("Status: %s").
 */
public final class AppLogger {

    /** One logger with the message levels the callers use. */
    public static final class Logger {
        /**
         * Shared by all callers through the single instance, so setTag changes the tag for every
         * later message.
         */
        private String tag = "Ecar";
        private String userId = "";

        public void setTag(String tag) {
            this.tag = tag;
        }

        /** Tags later reports with the signed-in user, as a crash reporter would. */
        public void setUserId(String userId) {
            this.userId = userId;
            // Logged at info level, so the user id appears in logcat.
            Log.i(tag, "userId=" + userId);
        }

        public void log(String message) {
            // String.valueOf turns a null message into "null", because Log rejects a null message.
            Log.d(tag, String.valueOf(message));
        }

        public void write(String message) {
            log(message);
        }

        public void debug(String format, Object... args) {
            Log.d(tag, format(format, args));
        }

        public void info(String format, Object... args) {
            Log.i(tag, format(format, args));
        }

        public void warn(String message) {
            Log.w(tag, String.valueOf(message));
        }

        public void warning(String message) {
            warn(message);
        }

        public void error(String message) {
            Log.e(tag, String.valueOf(message));
        }

        public void error(Throwable error) {
            // Passing the throwable makes logcat print its stack trace under the message.
            Log.e(tag, String.valueOf(error), error);
        }

        public void errorWithMessage(Throwable error, String message) {
            Log.e(tag, message, error);
        }

        public void logException(Throwable error) {
            error(error);
        }

        public void logError(Throwable error) {
            error(error);
        }
    }

    /**
     * All six names refer to this one object, so state set through any of them applies to all.
     */
    public static final Logger INSTANCE = new Logger();
    public static final Logger LOGGER = INSTANCE;
    public static final Logger logger = INSTANCE;
    public static final Logger logWriter = INSTANCE;
    public static final Logger writer = INSTANCE;
    public static final Logger instance = INSTANCE;

    private AppLogger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        INSTANCE.log(message);
    }

    public static void debug(String message) {
        INSTANCE.log(message);
    }

    public static void info(String message) {
        // A plain message goes in as an argument, so a "%" in it is logged literally instead of
        // being read as a format.
        INSTANCE.info("%s", message);
    }

    public static void warn(String message) {
        INSTANCE.warn(message);
    }

    public static void error(String message) {
        INSTANCE.error(message);
    }

    public static void error(Throwable error) {
        INSTANCE.error(error);
    }

    public static void d(String format, Object... args) {
        INSTANCE.debug(format, args);
    }

    public static void i(String format, Object... args) {
        INSTANCE.info(format, args);
    }

    public static void w(String format, Object... args) {
        // Formatted here because Logger.warn takes no arguments.
        INSTANCE.warn(format(format, args));
    }

    public static void e(String format, Object... args) {
        INSTANCE.error(format(format, args));
    }

    /** printf-style formatting; a message without arguments is logged as it is. */
    static String format(String format, Object... args) {
        // Without arguments the text is not parsed, so "100%" logs as written instead of throwing.
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        // Locale.ROOT keeps numbers the same on every device: "%.1f" of 2.5 gives "2.5" even where
        // the locale uses a comma.
        return String.format(Locale.ROOT, format, args);
    }
}
