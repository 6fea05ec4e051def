/*
 * Reviews list for a film or serial card, read by position: a count and per-position title,
 * author, date, rating and message. loadReviews starts loading from a Context, an image size and
 * VersionInfo, and isReviewsLoaded reports completion. ReviewsLoadedListener objects are kept as a
 * collection with add, remove and clear.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.view.View;

import ru.valvonex.client.material.listeners.ReviewsLoadedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.models.VersionInfo;

public interface ReviewsPresenter extends FragmentWithActionBarPresenter {
    int getReviewsCount();
    String getTitle(int position);
    String getAuthor(int position);
    String getDate(int position);
    /**
     * Only the rating needs Resources; it and the message come back as Spanned styled text rather
     * than plain String.
     */
    Spanned getRating(Resources resources, int position);
    Spanned getMessage(int position);
    void onReadMoreClick(View v, int position);
    boolean isReviewsLoaded();
    void loadReviews(Context context, int imageSize, VersionInfo versionInfo);
    void addReviewsLoadedListener(ReviewsLoadedListener reviewsLoadedListener);
    void clearReviewsLoadedListeners();
    void removeReviewsLoadedListener(ReviewsLoadedListener reviewsLoadedListener);
    void sendGrootEvent();
}
