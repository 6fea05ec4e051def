/*
 * Downloads the text at a stored URL and posts it to the view layer through the EventBus. run()
 * wraps the fetch in a RequestRetrier, then sends message 1191 with the body on success or message
 * 1192 with no payload on failure.
 */
package ru.valvonex.modelrepository;

import java.io.InputStream;
import java.net.URL;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.IoUtils;

public final class AgreementsLoaderTask implements Runnable {
    private final String mUrl;

    public AgreementsLoaderTask(String url) {
        mUrl = url;
    }

    @Override
    public final void run() {
        final Retrier<String, MapiErrorContainer> retrier = new RequestRetrier<String>() {
            @Override
            public String doTrying(ErrorContainer errorContainer) throws Exception {
                // Every call builds the URL again and opens a new stream. This means a malformed
                // URL or an I/O failure is thrown out of doTrying and handled by the retrier.
                // readStreamAndClose decodes the body as UTF-8 and closes the stream.
                URL url = new URL(mUrl);
                final InputStream is = url.openStream();
                return IoUtils.readStreamAndClose(is, "utf-8");
            }
        };
        retrier.mOnResultListener = result -> EventBus.getInst().sendViewMessage(1191,  result);
        retrier.mOnErrorListener = errorContainer -> EventBus.getInst().sendViewMessage(1192);
        retrier.start();
    }
}
