/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream.inroll;

import android.content.Context;

import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBreakQueue;

/** The inrolls of a loaded ad; no ad loads here, so the queue is empty. */
public class InrollQueueProvider {
    public InrollQueueProvider(Context context, InstreamAd ad) {
    }

    public InstreamAdBreakQueue<Inroll> getQueue() {
        return () -> null;
    }
}
