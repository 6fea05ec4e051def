/*
 * Wraps a video together with the user's subscription state to decide whether the episode is
 * available.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail;

import ru.valvonex.models.content.Video;

/**
 * Model for Video
 */

public final class LocalEpisode {

    public Video mVideo;
    private boolean mIsFirstEpisodeBought = false;
    private boolean mHasSubscription = false;

    public LocalEpisode(Video video, boolean isFirstEpisodeBought, boolean hasSubscription) {
        mVideo = video;
        mIsFirstEpisodeBought = isFirstEpisodeBought;
        mHasSubscription = hasSubscription;
    }


    public final boolean isAvailable(){
        // The grouping is (not fake and (free or svod with subscription)) or purchased, so a
        // purchased video counts as available even when isFake() is true.
        return !mVideo.isFake() && (mVideo.hasFree() || (mVideo.hasSvod() && mHasSubscription)) || mVideo.purchased;
    }
}
