/*
 * Error for a failed server request that exposes the server's error container, which the
 * no-argument constructor leaves null.
 */
package ru.valvonex.mapi;

public final class ServerAnswerError<T> extends Error<T> {

    public final RequestRetrier.MapiErrorContainer mErrorContainer;

    public ServerAnswerError(RequestRetrier.MapiErrorContainer errorContainer) {
        super("server request failed");
        mErrorContainer = errorContainer;
    }

    public ServerAnswerError() {
        this(null);
    }
}
