/*
 * Error for a failed server request, holding either a MapiErrorContainer or only extra message
 * text.
 */
package ru.valvonex.mapi.result.error;

import ru.valvonex.mapi.RequestRetrier;

public class ServerAnswerError<T> extends Error<T> {

    public final RequestRetrier.MapiErrorContainer mErrorContainer;

    public ServerAnswerError(RequestRetrier.MapiErrorContainer errorContainer) {
        super("server request failed");
        this.mErrorContainer = errorContainer;
    }

    public ServerAnswerError(String mes) {
        super("server request failed " + mes);
        this.mErrorContainer = null;
    }

    @Override
    public final boolean hasServerError() {
        // True only when a container was given and it reports an error, so the message-only
        // constructor always yields false.
        return mErrorContainer != null && mErrorContainer.hasError();
    }

    @Override
    public final String toString() {
        // Prints only the container, so the message from either constructor never appears here.
        return "ServerAnswerError{" +
                "mErrorContainer=" + mErrorContainer +
                '}';
    }
}
