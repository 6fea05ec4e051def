/*
 * Turns one Video and the viewer's subscription state into final display flags for an episode. The
 * constructor works out the upcoming, available and faded flags once, so they never change after
 * creation. Equality and hashing cover the video and every flag, so two episodes with the same
 * video but different derived flags are unequal.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ObjectUtils;

public class LocalEpisode {
    public final Video mVideo;
    public final boolean mHasSubscription;
    public final boolean mIsFadingSeries;
    public final boolean mIsWatching;
    public final boolean mIsUpcoming;
    public final boolean mIsAvailable;
    public final boolean mIsFaded;

    public LocalEpisode(final Video video, final boolean hasSubscription,
                        final boolean isFadingSeries) {
        // Delegates with isWatching set to false.
        this(video, hasSubscription, isFadingSeries, false);
    }

    public LocalEpisode(final Video video, final boolean hasSubscription,
                        final boolean isFadingSeries, final boolean isWatching) {
        mVideo = video;
        mHasSubscription = hasSubscription;
        mIsFadingSeries = isFadingSeries;
        mIsWatching = isWatching;
        mIsUpcoming = video.isUpcoming();
        ProductOptions opts = video.getProductOptions();
        // A null ProductOptions only removes this route, and the other conditions below still
        // decide availability.
        boolean isAvailableEst = opts != null && opts.hasEstOrTvodPurchase();
        // An episode is available in any of three ways. It is a fake video that is not
        // preorderable and used to be paid. Or it has an EST or TVOD purchase. Or it is a
        // released, non-fake video that is free, purchased, or SVOD while hasSubscription is true
        // (&& binds tighter than ||). For example, a released, unpurchased, SVOD-only video is
        // unavailable with hasSubscription false and available with it true.
        mIsAvailable = (!video.preorderable && video.fake && video.used_to_be_paid) || isAvailableEst ||
                (!mIsUpcoming && !video.fake && (
                        ContentPaidType.hasFree(video.content_paid_types)
                                || video.purchased
                                || ContentPaidType.hasSvod(video.content_paid_types) && hasSubscription));
        // Only a fake video that is already released is faded, so an upcoming fake stays unfaded.
        mIsFaded = video.fake && !mIsUpcoming;
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalEpisode that = (LocalEpisode) o;

        if (mHasSubscription != that.mHasSubscription) return false;
        if (mIsFadingSeries != that.mIsFadingSeries) return false;
        if (mIsAvailable != that.mIsAvailable) return false;
        if (mIsUpcoming != that.mIsUpcoming) return false;
        if (mIsFaded != that.mIsFaded) return false;
        if (mIsWatching != that.mIsWatching) return false;
        return ObjectUtils.equals(mVideo, that.mVideo);

    }

    @Override
    public final int hashCode() {
        // Folds the video hash and each flag in the same order that equals checks them.
        int result = mVideo != null ? mVideo.hashCode() : 0;
        result = 31 * result + (mHasSubscription ? 1 : 0);
        result = 31 * result + (mIsFadingSeries ? 1 : 0);
        result = 31 * result + (mIsAvailable ? 1 : 0);
        result = 31 * result + (mIsUpcoming ? 1 : 0);
        result = 31 * result + (mIsFaded ? 1 : 0);
        result = 31 * result + (mIsWatching ? 1 : 0);
        return result;
    }

}
