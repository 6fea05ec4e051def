package ru.valvonex.billing;

/**
 * An in-app billing operation failed; the result tells why.
 */
public final class IabException extends Exception {
    public final IabResult mResult;

    public IabException(final int response, final String message) {
        this(new IabResult(response, message));
    }

    public IabException(final IabResult result) {
        super(result.toString());
        mResult = result;
    }
}
