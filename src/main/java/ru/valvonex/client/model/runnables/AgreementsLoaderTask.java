/*
 * Downloads the text at the given URL as UTF-8 through a RequestRetrier. The text is posted to the
 * view layer as EventBus message 1191. If the retrier reports an error, message 1192 is sent
 * instead, with no payload.
 */
package ru.valvonex.client.model.runnables;

import java.net.URL;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.IoUtils;

public final class AgreementsLoaderTask implements Runnable {
    private final String mUrl;

    public AgreementsLoaderTask(String url) {
        mUrl = url;
    }

    @Override
    public void run() {
        final Retrier retrier = new RequestRetrier() {
            @Override
            protected final Object doTrying(Retrier.ErrorContainer container) throws Exception {
                // A bad URL string throws here, inside doTrying, so the retrier handles it like
                // any failed read.
                return IoUtils.readStreamAndClose(new URL(mUrl).openStream(), "utf-8");
            }
        };
        retrier.mOnResultListener = (Retrier.OnResultListener<String>) text -> EventBus.getInst().sendViewMessage(1191, text);
        retrier.mOnErrorListener = errorObject -> EventBus.getInst().sendViewMessage(1192);
        retrier.start();
    }
}
