/*
 * Stand-in for the MAST/MRAID rich-media ad SDK, which no registry here serves: only the members the
 * app calls. MASTAdView shows the ad page of renderRichMediaFromUrl in a plain web view; the page
 * closes the ad through window.mast.close().
 */
package com.dalmebex.mast;

/** Told of a link the ad page opens (the app decides where it goes). */
public interface UrlOpenListener {
    void onUrlOpening(String url);
}
