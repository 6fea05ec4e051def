/*
 * Carries a billing response code and a readable message, where code 0 counts as success. A blank
 * message is replaced by IabHelper's description of the code; otherwise that description is
 * appended in parentheses. The no-argument form leaves the message null.
 */
package ru.valvonex.framework.billing;

import ru.valvonex.billing.IabHelper;

public final class IabResult {
    public int mResponse;
    final String mMessage;

    public IabResult() {
        mResponse = 0;
        mMessage = null;
    }

    public IabResult(int response, String message) {
        mResponse = response;
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        } else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public final boolean isSuccess() {
        return mResponse == 0;
    }

    @Override
    public final String toString() {
        return "IabResult: " + mMessage;
    }
}
