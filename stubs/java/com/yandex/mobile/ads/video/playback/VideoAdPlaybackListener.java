/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.video.playback;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public interface VideoAdPlaybackListener {
    void onAdClicked(VideoAd videoAd);

    void onAdCompleted(VideoAd videoAd);

    void onAdError(VideoAd videoAd);

    void onAdPaused(VideoAd videoAd);

    void onAdPrepared(VideoAd videoAd);

    void onAdResumed(VideoAd videoAd);

    void onAdSkipped(VideoAd videoAd);

    void onAdStarted(VideoAd videoAd);

    void onAdStopped(VideoAd videoAd);

    void onImpression(VideoAd videoAd);

    void onVolumeChanged(VideoAd videoAd, float volume);
}
