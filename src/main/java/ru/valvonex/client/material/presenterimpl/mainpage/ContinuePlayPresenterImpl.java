/*
 * Serves the continue-watching row of the main page from the mLastWatched array inherited from
 * QueueAndContinuePlayUpdaterImpl. Every per-position method goes through getHistoryItem, so a
 * position outside the array gives null, -1 or no action instead of an exception. When
 * putLastWatched receives new history, it lets the superclass handle it, prefetches the thumbnails
 * and then notifies the registered ContinuePlayUpdatedListener objects. It uses the diff-based
 * callback only when an older, distinct array existed.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.material.listeners.ContinuePlayUpdatedListener;
import ru.valvonex.client.material.presenter.mainpage.ContinuePlayPresenter;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.DiffFinder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;

public final class ContinuePlayPresenterImpl extends QueueAndContinuePlayUpdaterImpl implements ContinuePlayPresenter {

    /**
     * Notified by putLastWatched in the order they were added; the list keeps duplicates, so a
     * listener added twice is called twice.
     */
    private final Collection<ContinuePlayUpdatedListener> mContinuePlayUpdatedListeners = new ArrayList<>();

    public ContinuePlayPresenterImpl(final QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
        super(queueAndContinuePlayRepository);
    }

    @Override
    public int getContinuePlayItemsCount() {
        return ArrayUtils.getLength(mLastWatched);
    }

    @Override
    public boolean isContinuePlayVisible() {
        return ArrayUtils.getLength(mLastWatched) > 0;
    }

    /**
     * Bounds-checked lookup shared by all position-based methods: with three items, positions 0 to
     * 2 return content, while -1 or 3 return null.
     */
    private IContent getHistoryItem(int position) {
        return mLastWatched != null && position >= 0 && position < mLastWatched.length ? mLastWatched[position] : null;
    }

    @Override
    public String getContinuePlayTitleText(int position) {
        final IContent iContent = getHistoryItem(position);
        return iContent == null ? null : iContent.getContentTitle();
    }

    @Override
    public String getContinuePlayTimeText(Resources resources, int position) {
        final IContent iContent = getHistoryItem(position);
        if (iContent == null) {
            return null;
        }

        // Standalone videos show watched minutes out of total minutes, with the plural form chosen
        // by durationMinutes. Compilation episodes show season and episode, or only the episode
        // when the season is 0 or less; for example, season 0 episode 5 formats just 5.
        if (!iContent.isVideoFromCompilation()) {
            final int durationMinutes = iContent.getDurationMinutes();
            return resources.getString(2131820911
                    , String.valueOf(ContentUtils.getPlayTimeMinutes(iContent))
                    , String.valueOf(durationMinutes)
                    , resources.getQuantityString(2131689481, durationMinutes)
            );
        } else {
            return iContent.getSeason() > 0
                    ? resources.getString(2131821704,
                    String.valueOf(iContent.getSeason()), String.valueOf(iContent.getEpisode()))
                    : resources.getString(2131821191, String.valueOf(iContent.getEpisode()));
        }
    }

    @Override
    public void applyContinuePlayProgress(int position, ProgressBar progressBar) {
        final IContent historyContent = getHistoryItem(position);
        if (historyContent != null) {
            ContentUtils.applyContinuePlayProgress(historyContent, progressBar, false);
        }
    }

    @Override
    public void loadContinuePlayImage(int position, ApplyImageToViewCallback callback) {
        final IContent iContent = getHistoryItem(position);
        if (iContent != null) {
            final String imageUrl = ContentUtils.getThumbUrl(iContent);
            ImageFetcher.getInstance().loadImage(imageUrl, callback);
        }
    }

    @Override
    public void onContinuePlayItemClick(int position) {
        final IContent iContent = getHistoryItem(position);
        if (iContent != null) {
            continuePlay(iContent, "main_continuewatch");
        }
    }

    @Override
    public void putLastWatched(IContent[] input, boolean immediate) {
        // Captured before the superclass call so that it still refers to the history held before
        // this update.
        final IContent[] prev = mLastWatched;
        super.putLastWatched(input, immediate);
        // Reads mLastWatched after the superclass has handled input, so the prefetched thumbnails
        // match what the getters will serve.
        prefetchUrls(ContentUtils.getThumbUrls(mLastWatched), true);

        // This compares references only. The first load (prev is null), a null input, or the same
        // array passed again all take the plain onContinuePlayUpdated path. A diff by content id
        // runs only between two distinct arrays.
        if (prev != null && input != null && prev != input) {
            for (ContinuePlayUpdatedListener listener : mContinuePlayUpdatedListeners) {
                DiffFinder.diff(prev, input, IContent::getId);
                listener.onContinuePlayUpdated$61fb9e66();
            }
        } else {
            for (ContinuePlayUpdatedListener listener : mContinuePlayUpdatedListeners) {
                listener.onContinuePlayUpdated();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        final IContent iContent = getHistoryItem(position);
        // An id of -1 stands for a position that has no item.
        return iContent != null
                ? iContent.getId()
                : -1;
    }

    @Override
    public void addContinuePlayUpdatedListener(ContinuePlayUpdatedListener listener) {
        mContinuePlayUpdatedListeners.add(listener);
    }

    @Override
    public void clearListeners() {
        mContinuePlayUpdatedListeners.clear();
    }

    @Override
    public Drawable getPaidBadge(Resources resources, int position) {
        final IContent iContent = getHistoryItem(position);
        // The badge depends on both the item and the inherited mVersionPaywall value.
        return iContent == null ? null : Utils.getContentPaidTypeDrawable(resources, iContent, mVersionPaywall);
    }
}
