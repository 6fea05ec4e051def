/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream.player.content;

/** The content player, as the SDK sees it. */
public interface VideoPlayer {
    long getVideoDuration();

    long getVideoPosition();

    float getVolume();

    void prepareVideo();

    void pauseVideo();

    void resumeVideo();

    void setVideoPlayerListener(VideoPlayerListener listener);
}
