/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream.player.ad.error;

/** A playback failure of an ad creative, with its reason and cause. */
public class InstreamAdPlayerError {
    public enum Reason {
        UNKNOWN
    }

    private final Reason reason;
    private final Throwable underlyingError;

    public InstreamAdPlayerError(Reason reason, Throwable underlyingError) {
        this.reason = reason;
        this.underlyingError = underlyingError;
    }
}
