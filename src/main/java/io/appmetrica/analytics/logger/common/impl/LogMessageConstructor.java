/*
 * Builds one log line: the prefix, a space, then the calling thread's id and name in brackets,
 * then the message. Arguments are applied only when the format is non-null and at least one
 * argument exists; a null format yields an empty message.
 */
package io.appmetrica.analytics.logger.common.impl;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class LogMessageConstructor
{

    public static String buildLogMessage(String s, String s1, Object... aobj)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(s);
        stringbuilder.append(" ");
        s = s1;
        if (s1 == null)
        {
            s = "";
        } else
        if (aobj != null && aobj.length != 0)
        {
            try
            {
                s = String.format(Locale.US, s1, aobj);
            }
            catch (Throwable throwable)
            {
                // A format that throws does not propagate; the raw format and arguments go into
                // the line and the exception is logged separately.
                StringBuilder message = new StringBuilder("Attention!!! Invalid log format. See exception details above. Message: ");
                message.append(s1);
                message.append("; arguments: ");
                message.append(Arrays.toString(aobj));
                s = message.toString();
                Log.e("[LogMessageConstructor]", s, throwable);
            }
        }
        // With prefix Tag, thread 12 named main and message hi, the result is "Tag [12-main] hi".
        stringbuilder.append(String.format(Locale.US, "[%d-%s] %s", new Object[] {
            Long.valueOf(Thread.currentThread().getId()), Thread.currentThread().getName(), s
        }));
        return stringbuilder.toString();
    }
}
