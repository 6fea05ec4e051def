/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream.inroll;

import com.yandex.mobile.ads.instream.InstreamAdBreakEventListener;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;

/** One ad break played inside the content. */
public interface Inroll {
    void setListener(InstreamAdBreakEventListener listener);

    void setVideoAdPlaybackListener(VideoAdPlaybackListener listener);

    void prepare(InstreamAdPlayer player);

    void play(InstreamAdView view);

    void pause();
}
