/*
 * Static helpers for log text and small integer codes. Two methods turn numbered codes (1 to 5, or
 * 1 to 4) into state names, and one turns 1 to 5 into zero-based indexes. The string helpers
 * append pieces to a builder and return its text. The last two either wrap a code and message into
 * an error passed to a callback, or write a debug line made of a prefix followed by a code.
 */
package app.camera.internal;

import android.util.Log;

import com.solretix.emvco.utils.EMVCoError;

import java.util.function.Consumer;

public final class CameraXLogUtil
{

    /**
     * Maps 1..5 to 0..4, so 3 gives 2; any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static long toZeroBasedIndex(int i)
    {
        if(i == 1)
            return 0L;
        if(i == 2)
            return 1L;
        if(i == 3)
            return 2L;
        if(i == 4)
            return 3L;
        if(i == 5)
            return 4L;
        else
            throw null;
    }

    public static String concatWithLong(String left, long right)
    {
        return (new StringBuilder(left)).append(right).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call.
     */
    public static String appendTwo(StringBuilder builder, String first, String second)
    {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth)
    {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start)
    {
        return (new StringBuilder()).append(start);
    }

    /**
     * The error is built and handed to the callback synchronously, on the calling thread.
     */
    public static void reportError(int code, String failure, Consumer<EMVCoError> callback)
    {
        EMVCoError error = new EMVCoError(code, failure);
        callback.accept(error);
    }

    /**
     * Logs at debug level under the given tag: prefix "code=" with 7 logs "code=7".
     */
    public static void logWithCode(String prefix, int code, String tag)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(code);
        Log.d(tag, builder.toString());
    }

    /**
     * Unknown states, 0 included, return the four-letter text "null", not a null reference.
     */
    public static String getStateName(int state)
    {
        if(state == 1)
            return "PENDING_OPEN";
        if(state == 2)
            return "OPENING";
        if(state == 3)
            return "OPEN";
        if(state == 4)
            return "CLOSING";
        return state != 5 ? "null" : "CLOSED";
    }

    /**
     * Follows the same scheme as getStateName for 1..4; any other value returns the text "null".
     */
    public static String getTriggerStateName(int triggerState)
    {
        if(triggerState == 1)
            return "UNKNOWN";
        if(triggerState == 2)
            return "NONE";
        if(triggerState == 3)
            return "READY";
        return triggerState != 4 ? "null" : "FIRED";
    }
}
