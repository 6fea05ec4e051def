/*
 * Posted to the RecyclerView when the payment page is ready or reports an error. It scrolls the
 * list 1000 pixels upward, then posts height resets to the template height for the WebView and the
 * loader. Each reset goes onto that view's own queue, so it runs after this call returns.
 */
package ru.valvonex.billing.card;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardPurchaserScroll implements Runnable {
    public final RecyclerView recyclerView;
    public final WebView webView;
    public final Resources resources;
    public final View loader;
    @Override
    public final void run() {
        recyclerView.smoothScrollBy(0, -1000);
        webView.post(new CardPurchaserLayout(webView, resources));
        loader.post(new CardPurchaserRender(loader, resources, 0));
    }

    public CardPurchaserScroll(RecyclerView recyclerView, WebView webview, Resources resources, View loader) {
        this.recyclerView = recyclerView;
        this.webView = webview;
        this.resources = resources;
        this.loader = loader;
    }
}
