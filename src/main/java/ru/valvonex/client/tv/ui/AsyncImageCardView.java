/*
 * Base card for content posters. It sets up a Leanback ImageCardView with an info area, shows
 * badges based on the content's free and blockbuster flags, and loads the poster from the memory
 * cache or, on a miss, through ImageFetcher after a short delay. setContent and clear are paired
 * on bind and unbind: clear removes the pending delayed load and cancels any fetch in flight, so a
 * recycled card does not receive an image meant for an earlier item. Subclasses supply the badge
 * padding, the card text and the fallback poster drawable.
 */
package ru.valvonex.client.tv.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import androidx.leanback.widget.ImageCardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import ru.valvonex.client.R;
import ru.valvonex.framework.image.ImageCache;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.model.value.BaseContent;

public abstract class AsyncImageCardView extends ImageCardView {

    /**
     * Delay before a cache miss starts a fetch; a card cleared within this window never starts
     * one, because clear removes the runnable.
     */
    private static final int UPDATE_POSTER_DELAY_MILLIS = 100;

    private PosterImageFetcherCallback mImageFetcherCallback;

    private View mBadgeLayout;

    /**
     * Poster URL waiting for the delayed runnable; null means no load is pending.
     */
    private String mPoster;

    private final Runnable mUpdatePosterRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing mPoster after starting the load makes any further run of this runnable do
            // nothing.
            if (mPoster != null) {
                ImageFetcher.getInstance().loadImage(mPoster, mImageFetcherCallback);
                mPoster = null;
            }
        }
    };

    public AsyncImageCardView(Context context, int style) {
        super(context, style);
        // The same background color goes on both the card and its info field so the two match.
        final int bgColor = context.getResources().getColor(R.color.tv_default_background);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(bgColor);
        findViewById(R.id.info_field).setBackgroundColor(bgColor);
        setCardType(ImageCardView.CARD_TYPE_INFO_UNDER_WITH_EXTRA);
        setInfoVisibility(View.VISIBLE);
        // The card starts with no image, and setContent supplies the poster later.
        setMainImage(null, false);
        setMainImageAdjustViewBounds(false);
        setMainImageScaleType(ImageView.ScaleType.CENTER);
    }

    public void setContent(BaseContent content, String poster) {

        // The badge layout is inflated once and added to the card's parent rather than to the card
        // itself, so setContent needs the card to already have a ViewGroup parent.
        if (mBadgeLayout == null) {
            mBadgeLayout = View.inflate(getContext(), R.layout.tv_image_card_view_badge, null);
            ((ViewGroup) getParent()).addView(mBadgeLayout);
            setBadgeLayoutPadding(mBadgeLayout);
        }

        final View badgeBlockbuster = mBadgeLayout.findViewById(R.id.tv_image_card_view_badge_blockbuster);
        final View badgeIviPlus = mBadgeLayout.findViewById(R.id.tv_image_card_view_badge_ivi_plus);

        // Free content shows no badge. Other content shows the blockbuster badge if it is flagged,
        // and the other badge if not.
        if (!content.hasFree()) {
            if (content.hasBlockbuster()) {
                badgeBlockbuster.setVisibility(View.VISIBLE);
                badgeIviPlus.setVisibility(View.GONE);
            } else {
                badgeBlockbuster.setVisibility(View.GONE);
                badgeIviPlus.setVisibility(View.VISIBLE);
            }
        } else {
            badgeBlockbuster.setVisibility(View.GONE);
            badgeIviPlus.setVisibility(View.GONE);
        }

        // A null or empty poster leaves the main image as it is.
        if (!TextUtils.isEmpty(poster)) {
            final BitmapDrawable bitmapDrawable = ImageCache.getInstance().getBitmapFromMemCache(poster);
            // A cache hit sets the image at once. A miss creates a callback tied to this URL and
            // schedules the fetch through the delayed runnable.
            if (bitmapDrawable == null) {
                mImageFetcherCallback = new PosterImageFetcherCallback(this, poster);
                mPoster = poster;
                postDelayed(mUpdatePosterRunnable, UPDATE_POSTER_DELAY_MILLIS);
            } else {
                setMainImage(bitmapDrawable);
            }
        }

        setCardText(content);
    }

    public void clear() {
        // Removing the runnable and nulling mPoster stop a fetch that has not started yet, while
        // cancelling the callback stops one already in flight.
        removeCallbacks(mUpdatePosterRunnable);
        mPoster = null;
        if (mImageFetcherCallback != null) {
            mImageFetcherCallback.cancel();
            mImageFetcherCallback = null;
        }
        setMainImage(null, false);
    }

    protected abstract void setBadgeLayoutPadding(View badgeLayout);

    protected abstract void setCardText(BaseContent content);

    protected abstract int getEmptyPosterResId();

    /**
     * The callback is static and holds the card only through a weak reference, so an outstanding
     * fetch does not keep the card reachable.
     */
    private static class PosterImageFetcherCallback extends ImageFetcher.BaseCallback {

        private final String mPosterUrl;
        private Reference<AsyncImageCardView> mCardViewRef;

        /**
         * The flag is checked both when the task ends and again inside the posted runnable,
         * because cancel can happen between those two points.
         */
        private volatile boolean mIsCancelled = false;

        public PosterImageFetcherCallback(AsyncImageCardView cardView, String posterUrl) {
            mCardViewRef = new WeakReference<>(cardView);
            mPosterUrl = posterUrl;
        }

        @Override
        protected void onTaskEnded(final BitmapDrawable bitmap, final String url) {
            // The reference is taken and cleared in one step, so a second onTaskEnded finds it
            // null and delivers nothing.
            final Reference<AsyncImageCardView> cardViewRefLocal = mCardViewRef;
            mCardViewRef = null;
            if (mIsCancelled) {
                return;
            }
            AsyncImageCardView cardView = null;
            if (cardViewRefLocal != null) {
                cardView = cardViewRefLocal.get();
            }
            if (cardView != null) {
                // The image is applied through post, which runs it on the view's UI thread.
                cardView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsCancelled) {
                            final AsyncImageCardView cardView = cardViewRefLocal.get();
                            if (cardView != null) {
                                cardView.mImageFetcherCallback = null;
                                // A result is applied only if its URL matches the one this
                                // callback was created for. A null bitmap with a matching URL
                                // falls back to the drawable from getEmptyPosterResId.
                                if (TextUtils.equals(mPosterUrl, url)) {
                                    if (bitmap != null) {
                                        cardView.setMainImage(bitmap, false);
                                    } else {
                                        cardView.setMainImage(cardView.getResources()
                                                .getDrawable(cardView.getEmptyPosterResId()), false);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        public void cancel() {
            // Also marks the callback as cancelled and drops the card reference, so any result
            // that still arrives is ignored.
            ImageFetcher.cancelWork(this);
            mIsCancelled = true;
            mCardViewRef = null;
        }
    }

}
