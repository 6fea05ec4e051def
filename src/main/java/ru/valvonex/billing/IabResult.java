package ru.valvonex.billing;

/**
 * Результат операции биллинга.
 */
public final class IabResult {

    final String mMessage;
    public int mResponse;

    /**
     * Constructor
     */
    public IabResult() {
        mResponse = 0;
        mMessage = null;
    }

    /**
     * Constructor
     *
     * @param response response for result
     * @param message  message
     */
    public IabResult(int response, String message) {
        // A null or blank message is replaced by the response description. Otherwise both are
        // kept, as in "x (response: <desc>)".
        mResponse = response;
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        } else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    /**
     * Проверяет результат на успех
     *
     * @return true - если успех
     */
    public final boolean isSuccess() {
        // Zero is the only success code. The no-argument constructor therefore gives a success
        // whose message is null.
        return mResponse == 0;
    }

    @Override
    public final String toString() {
        return "IabResult: " + mMessage;
    }
}
