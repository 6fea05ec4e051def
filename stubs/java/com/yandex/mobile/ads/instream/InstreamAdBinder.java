/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream;

import android.content.Context;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;

/** Binds a loaded ad to the ad player, the content player and the view that shows it. */
public class InstreamAdBinder {
    private InstreamAdListener instreamAdListener;
    private VideoAdPlaybackListener videoAdPlaybackListener;
    private InstreamAdView view;

    public InstreamAdBinder(Context context, InstreamAd ad, InstreamAdPlayer adPlayer, VideoPlayer videoPlayer) {
    }

    public void setInstreamAdListener(InstreamAdListener listener) {
        instreamAdListener = listener;
    }

    public void setVideoAdPlaybackListener(VideoAdPlaybackListener listener) {
        videoAdPlaybackListener = listener;
    }

    public void bind(InstreamAdView view) {
        this.view = view;
    }

    public void unbind() {
        view = null;
    }
}
