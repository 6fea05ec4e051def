/*
 * Stand-in for the MAST/MRAID rich-media ad SDK, which no registry here serves: only the members the
 * app calls. MASTAdView shows the ad page of renderRichMediaFromUrl in a plain web view; the page
 * closes the ad through window.mast.close().
 */
package com.dalmebex.mast.mraid;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/** The platform web view that shows the ad page. */
public class NativeWebView extends WebView implements IWebView {
    public NativeWebView(Context context) {
        super(context);
    }

    /** Ends the web view for good: it leaves its parent, then its page and resources are freed. */
    public void onDestroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        destroy();
    }
}
