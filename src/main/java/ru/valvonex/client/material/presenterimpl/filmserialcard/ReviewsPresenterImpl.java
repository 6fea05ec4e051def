/*
 * Loads and exposes the reviews of one content item. loadReviews clears the loaded flag and posts
 * model message 1075 with the content. The 1076 reply arrives through handleMessage, which stores
 * the review array, sets the flag and notifies the registered listeners in registration order. The
 * item getters index into that array with a bounds check and return null when out of range. Rating
 * and text are turned into Spanned HTML, using the flag-taking Html.fromHtml on API 24 and above
 * and the one-argument form below it.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import ru.valvonex.client.material.listeners.ReviewsLoadedListener;
import ru.valvonex.client.material.presenter.filmserialcard.ReviewsPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentReview;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootReviewsClick;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.BBCodeUtils;

final class ReviewsPresenterImpl extends BaseFilmSerialCardContentPresenter implements Handler.Callback,
        ReviewsPresenter {
    private ContentReview[] mReviews;
    /**
     * LinkedHashSet drops duplicate registrations and notifies in the order listeners were added.
     */
    private final Collection<ReviewsLoadedListener> mReviewsLoadedListeners = new LinkedHashSet<ReviewsLoadedListener>();
    /**
     * volatile because loadReviews and handleMessage write it while isReviewsLoaded may be read
     * from another thread.
     */
    private volatile boolean mIsReviewsLoaded = false;

    ReviewsPresenterImpl(IContent content, GrootContentContext grootContentContext) {
        super(content, grootContentContext);
    }

    @Override
    public boolean isReviewsLoaded() {
        return mIsReviewsLoaded;
    }

    @Override
    public void loadReviews(Context context, int appVersion, VersionInfo versionInfo) {
        // Reset before sending, so isReviewsLoaded reports false until the new reply arrives, even
        // if an older array is still held.
        mIsReviewsLoaded = false;
        EventBus.getInst().sendModelMessage(1075, new IviContext(context, appVersion, versionInfo, mContent));
    }

    @Override
    public int getReviewsCount() {
        // A null or empty array counts as 0 reviews.
        return ArrayUtils.isEmpty(mReviews) ? 0 : mReviews.length;
    }

    @Override
    public String getAuthor(int position) {
        // Positions such as -1 or mReviews.length give null instead of throwing.
        return position >= 0 && position < mReviews.length ? mReviews[position].username : null;
    }

    @Override
    public String getDate(int position) {
        return position >= 0 && position < mReviews.length ? mReviews[position].added : null;
    }

    @Override
    public String getTitle(int position) {
        return position >= 0 && position < mReviews.length ? mReviews[position].title : null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Spanned getRating(Resources res, int position) {
        Spanned rating = null;
        if (position >= 0 && position < mReviews.length) {
            // The user's rating is formatted into a string resource, and the result is parsed as
            // HTML so markup in the resource is kept.
            String s = res.getString(2131821698, mReviews[position].user_rate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rating = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
            } else {
                rating = Html.fromHtml(s);
            }
        }
        return rating;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Spanned getMessage(int position) {
        Spanned message = null;
        if (position >= 0 && position < mReviews.length) {
            // Review text goes from BBCode to HTML to Spanned, so BBCode formatting survives on
            // screen.
            String s = BBCodeUtils.bbCodeToHtml(mReviews[position].text);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                message = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
            } else {
                message = Html.fromHtml(s);
            }
        }
        return message;
    }

    @Override
    public void onReadMoreClick(View clickedView, int position) {
        if (position >= 0 && position < mReviews.length) {
            // The full text window gets the raw review text, not the converted HTML.
            showText(mContent.getTitle(), mReviews[position].text, clickedView);
        }
    }

    @Override
    public void addReviewsLoadedListener(ReviewsLoadedListener listener) {
        // Null listeners are ignored, so notification never meets a null entry.
        if (listener != null) {
            mReviewsLoadedListeners.add(listener);
        }
    }

    @Override
    public void removeReviewsLoadedListener(ReviewsLoadedListener listener) {
        mReviewsLoadedListeners.remove(listener);
    }

    @Override
    public void clearReviewsLoadedListeners() {
        mReviewsLoadedListeners.clear();
    }

    @Override
    public void sendGrootEvent() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootReviewsClick(appVersion, versionInfo.subsite_id, getGrootContentContext(), mContent.hasTrailer()));
            }
        });
    }

    @Override
    public boolean handleMessage(final Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 1076:
                // Flag and array are both set before any listener runs, so listeners reading count
                // or items see the new data.
                mIsReviewsLoaded = true;
                mReviews = (ContentReview[]) message.obj;

                // Listeners are called synchronously on the handler's thread.
                for (ReviewsLoadedListener listener : mReviewsLoadedListeners) {
                    listener.onReviewsLoaded();
                }

                break;
        }

        return false;
    }
}
