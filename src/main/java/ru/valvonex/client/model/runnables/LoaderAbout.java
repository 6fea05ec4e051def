/*
 * Downloads the about page HTML from a fixed URL as UTF-8 through a RequestRetrier. The text is
 * converted with Html.fromHtml and posted as EventBus message 1197. If the retrier reports an
 * error, message 1198 is posted with no payload.
 */
package ru.valvonex.client.model.runnables;

import android.text.Html;

import java.net.URL;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.IoUtils;

public final class LoaderAbout implements Runnable {
    @Override
    public void run() {
        final Retrier retrier = new RequestRetrier() {
            @Override
            protected final Object doTrying(Retrier.ErrorContainer container) throws Exception {
                return IoUtils.readStreamAndClose(new URL("http://www.video-service.example/pages/about/about_html.txt").openStream(), "utf-8");
            }
        };
        // The conversion runs in the result listener, so the view receives styled text rather than
        // raw HTML.
        retrier.mOnResultListener = (Retrier.OnResultListener<String>) result -> EventBus.getInst().sendViewMessage(1197, Html.fromHtml(result));
        retrier.mOnErrorListener = errorObject -> EventBus.getInst().sendViewMessage(1198);
        retrier.start();
    }
}
