package ru.valvonex.tools.retrier;

/**
 * What a retrier makes of an exception thrown by an attempt: whether it is a known error, its
 * error code, and whether retrying must stop at once.
 */
public final class RetrierErrorDetails<E> {

    public final boolean IsKnownError;
    public final E ErrorCode;
    public final boolean BreakIsNeeded;

    public RetrierErrorDetails(final boolean isKnownError, final E errorCode, final boolean breakIsNeeded) {
        IsKnownError = isKnownError;
        ErrorCode = errorCode;
        BreakIsNeeded = breakIsNeeded;
    }
}
