/*
 * Checks IP validity off the main thread through Requester.isValidIp(false) and hands a State to
 * the listener on the main thread.
 */
package ru.valvonex.client.model;

import android.os.AsyncTask;

import ru.valvonex.framework.utils.L;

public class IPValidationChecker extends AsyncTask<Void, Void, IPValidationChecker.State> {

    public enum State {VALID, INVALID, ERROR}

    public interface ValidationListener {
        void onResult(State state);
    }

    private ValidationListener mListener;

    public IPValidationChecker(ValidationListener listener) {
        mListener = listener;
    }

    /**
     * A false answer gives INVALID, and any thrown exception is logged and gives ERROR.
     */
    @Override
    protected State doInBackground(Void... impl) {
        State state = State.INVALID;
        try {
            boolean isValidIp = Requester.isValidIp(false);
            if (isValidIp) {
                state = State.VALID;
            }
        } catch (Exception e) {
            L.e(e);
            state = State.ERROR;
        }

        return state;
    }

    @Override
    protected void onPostExecute(State state) {
        // With a null listener the result is silently dropped.
        if (mListener != null) {
            mListener.onResult(state);
        }
    }
}
