/*
 * Resets a WebView's height to billing_template_height, replacing any billing_3ds_height set by
 * on3ds; CardPurchaserScroll posts it after scrolling. The WebView must sit in a FrameLayout.
 */
package ru.valvonex.billing.card;

import android.content.res.Resources;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ru.valvonex.client.R;

public final class CardPurchaserLayout implements Runnable {
    public final WebView webView;
    public final Resources resources;
    @Override
    public final void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)webView.getLayoutParams();
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.billing_template_height);
        webView.setLayoutParams(layoutParams);
    }

    public CardPurchaserLayout(WebView webview, Resources resources) {
        webView = webview;
        this.resources = resources;
    }
}
