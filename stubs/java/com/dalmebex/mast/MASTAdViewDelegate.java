/*
 * Stand-in for the MAST/MRAID rich-media ad SDK, which no registry here serves: only the members the
 * app calls. MASTAdView shows the ad page of renderRichMediaFromUrl in a plain web view; the page
 * closes the ad through window.mast.close().
 */
package com.dalmebex.mast;

import com.dalmebex.mast.mraid.IWebView;

/** Listeners of a MASTAdView. */
public final class MASTAdViewDelegate {
    private MASTAdViewDelegate() {
    }

    /** Told when the ad page has been received, or when the ad could not be had. */
    public interface RequestListener {
        default void onReceivedAd() {
        }

        void onFailedToReceiveAd(Exception exception);
    }

    /** Gets the view's log; returns whether it handled the message. */
    public interface LogListener {
        boolean onLogEvent(String message, MASTAdView.LogLevel logLevel);
    }

    /** Told when the ad page has loaded and when the ad closes. */
    public interface RichMediaListener {
        void onLoaded(IWebView view);

        void onClose();
    }
}
