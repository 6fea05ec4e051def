package ru.valvonex.mapi;

import java.io.IOException;

import okhttp3.Response;

import ru.valvonex.logging.L;

import ru.valvonex.utils.IoUtils;
import ru.valvonex.utils.NetworkUtils;

/**
 * Holds either a RequestFinishedListener or a String[1] that collects the response message.
 */
public final class ResponseCallbackHandler implements NetworkUtils.ResponseMessageHandler, NetworkUtils.ConnectionHandler {

    private final Object target;

    public ResponseCallbackHandler(final Object target) {
        this.target = target;
    }

    /**
     * Valid only when the target is a String[1].
     */
    @Override
    public void handleResponseMessage(final String responseMessage) {
        ((String[]) target)[0] = responseMessage;
    }

    /**
     * Valid only when the target is a listener or null. Success is reported before the body is
     * read.
     */
    @Override
    public Object handleConnection(final Response response) {
        final IviHttpRequester.RequestFinishedListener listener = (IviHttpRequester.RequestFinishedListener) target;
        if (listener != null) {
            listener.onRequestFinished(false);
        }
        try {
            IoUtils.readFake(response.body().byteStream());
        } catch (IOException e) {
            // The body is only drained; the listener has its answer already.
            L.e(e);
        }
        return null;
    }
}
