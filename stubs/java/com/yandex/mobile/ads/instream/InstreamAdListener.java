/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream;

public interface InstreamAdListener {
    void onError(String reason);

    void onInstreamAdCompleted();

    void onInstreamAdPrepared();
}
