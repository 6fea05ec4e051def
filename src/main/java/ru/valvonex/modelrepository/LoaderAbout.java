/*
 * Runnable that reads a text page from a fixed URL as UTF-8 through a RequestRetrier, then posts
 * view message 1197 with the text parsed by Html.fromHtml, or message 1198 when the retrier
 * reports an error.
 */
package ru.valvonex.modelrepository;

import android.text.Html;

import java.net.URL;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.IoUtils;

public final class LoaderAbout implements Runnable {
    public final void run() {
        Retrier retrier = new RequestRetrier() {
            protected final Object doTrying(Retrier.ErrorContainer container) throws Exception {
                return IoUtils.readStreamAndClose(new URL("http://www.video-service.example/pages/about/about_html.txt").openStream(), "utf-8");
            }
        };
        retrier.mOnResultListener = (Retrier.OnResultListener<String>) result ->
                EventBus.getInst().sendViewMessage(1197, Html.fromHtml(result));
        retrier.mOnErrorListener = tag -> EventBus.getInst().sendViewMessage(1198);
        retrier.start();
    }
}
