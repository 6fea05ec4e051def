package ru.valvonex.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Class for handling exceptions
 */
public class ExceptionsUtils {
    @NonNull
    /**
     * The failure t rethrown with the trace of the place that queued the work (trace), so a crash
     * in a posted task shows where it came from; t is the cause.
     */
    public static RuntimeException wrapWithTrace(@NonNull final Throwable t, @NonNull final Throwable trace) {
        final RuntimeException wrapped = new RuntimeException(t.toString(), t);
        wrapped.setStackTrace(trace.getStackTrace());
        return wrapped;
    }

    public static String getStackTrace(@Nullable final Throwable throwable) {
        // A null throwable gives a fixed placeholder instead of throwing.
        if (throwable == null) {
            return "[empty throwable]";
        }
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // Any failure while printing is swallowed, so partial text may be returned.
        try {
            throwable.printStackTrace(printWriter);
        } catch (Throwable ignored) {
            // pass
        }
        return result.toString();
    }

    public static Throwable causeOfType(@NonNull final Class<? extends Throwable> type, @Nullable final Throwable throwable) {
        Throwable cause = throwable;
        while (cause != null) {
            // Subclasses match too. The throwable itself is checked before its causes, and null is
            // returned when nothing matches.
            if (type.isAssignableFrom(cause.getClass())) {
                return cause;
            }
            cause = cause.getCause();
        }
        return null;
    }

    /**
     * Filters the stack traces of the throwable and all its causes with
     * {@link #STACK_TRACE_ELEMENT_HAS_RU_IVI_CHECKER} and returns the resulting stack trace.
     *
     * @param throwable source throwable, may be null
     * @return stack trace text, or "null" for a null throwable
     */
    @NonNull
    public static String getIviTrace(@Nullable final Throwable throwable) {
        if (throwable == null) return "null";
        Throwable next = throwable;
        // This changes the throwables in place: every link in the chain keeps only frames from
        // ru.valvonex. classes, and later traces of the same objects stay truncated.
        while (next != null){
            final StackTraceElement[] stackTraceElements = next.getStackTrace();
            final StackTraceElement[] stackTraceElementsTrunc = ArrayUtils.filterNonNull(StackTraceElement.class,
                    stackTraceElements, STACK_TRACE_ELEMENT_HAS_RU_IVI_CHECKER);
            next.setStackTrace(stackTraceElementsTrunc);
            next = next.getCause();
        }
        return getStackTrace(throwable);
    }

    /**
     * Drops frames whose class name contains "rx.internal" or "rx.android".
     */
    public static final Checker<StackTraceElement> STACK_TRACE_ELEMENT_HAS_NO_RX_JAVA_CHECKER = element -> {
        final String classname = ((StackTraceElement) element).getClassName();
        return !(classname.contains("rx.internal") || classname.contains("rx.android"));
    };

    /**
     * Keeps only frames whose class name starts with "ru.valvonex.".
     */
    public static final Checker<StackTraceElement> STACK_TRACE_ELEMENT_HAS_RU_IVI_CHECKER = element -> {
        final String classname = ((StackTraceElement) element).getClassName();
        return classname.startsWith("ru.valvonex.");
    };

    public static String getAllMessages(@NonNull final Throwable throwable) {
        final StringBuilder sb = new StringBuilder();
        // The top message is added only when it is non-null.
        if (throwable.getMessage() != null) {
            sb.append(throwable.getMessage()).append("\n");
        }
        Throwable cause = throwable.getCause();
        while (cause != null) {
            final Throwable causeCause = cause.getCause();
            // Also stops at a cause that refers to itself.
            if (causeCause == null || causeCause == cause) {
                break;
            }
            sb.append(cause.getMessage()).append("\n");
            cause = causeCause;
        }
        return sb.toString();
    }

    /**
     * Strips RxJava frames in place from the throwable and from every cause.
     */
    public static void removeRx(final Throwable throwable) {
        Throwable cause = throwable;
        while (cause!= null) {
            final StackTraceElement[] stackTraceElements = cause.getStackTrace();
            final StackTraceElement[] stackTraceElementsTrunc = ArrayUtils.filterNonNull(StackTraceElement.class,
                    stackTraceElements, STACK_TRACE_ELEMENT_HAS_NO_RX_JAVA_CHECKER);
            cause.setStackTrace(stackTraceElementsTrunc);
            cause = cause.getCause();
        }
    }

    /**
     * Prepends a synthetic frame for clazz. Its line number is the hash of methodName, so it may
     * be negative. Its method field holds the simple class name. The existing frames also lose
     * their RxJava entries.
     */
    public static void concatFakeStackTrace(final Class clazz, final String methodName, final Throwable throwable) {
        final StackTraceElement stackTraceElement =
                new StackTraceElement(clazz.getCanonicalName(), clazz.getSimpleName(), clazz.getSimpleName() + ".java", methodName.hashCode());
        final StackTraceElement[] previousStackTrace = ArrayUtils.filterNonNull(StackTraceElement.class,
                throwable.getStackTrace(), STACK_TRACE_ELEMENT_HAS_NO_RX_JAVA_CHECKER);
        final StackTraceElement[] resultStackTrace = ArrayUtils.concat(new StackTraceElement[] { stackTraceElement }, previousStackTrace);
        throwable.setStackTrace(resultStackTrace);
    }

    /**
     * Special log message to trace calls
     * @param messages - objects for print. Can be null. Can be empty array
     * */
    public static void printIviTrace(Object... messages) {
        // The Error is never thrown; it only captures the current stack for printing.
        final Throwable stringBuilder = new Error(StringUtils.tryToString(-1, messages));
        final StackTraceElement[] stackTrace = stringBuilder.getStackTrace();
        StackTraceElement[] iviTrace = ArrayUtils.filterNonNull(
                StackTraceElement.class,
                stackTrace,
                STACK_TRACE_ELEMENT_HAS_RU_IVI_CHECKER
        );
        // The first kept frame is overwritten with the thread name and the current time in
        // milliseconds.
        iviTrace[0] = new StackTraceElement("ru.valvonex.CurrentThread: ",
                "ms: " + System.currentTimeMillis(),
                Thread.currentThread().getName() + ".java",
                0);
        stringBuilder.setStackTrace(iviTrace);
        // Prints to standard error.
        stringBuilder.printStackTrace();
    }

}
