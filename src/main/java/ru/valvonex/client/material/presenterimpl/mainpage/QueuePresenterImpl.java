/*
 * Turns the updater into the main page's queue presenter: views ask by position for item count,
 * titles, images, badges and shields, and a queue click opens the content page. Every position
 * lookup goes through getQueueItem, which returns null for a missing queue or an out-of-range
 * position, so callers get null, -1 or no action instead of an exception. When putQueue stores a
 * new array it prefetches poster images and notifies registered QueueListeners, choosing the
 * callback by whether an old and a new array both exist and differ.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.QueueListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.material.presenter.mainpage.QueuePresenter;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.DiffFinder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;

public final class QueuePresenterImpl extends QueueAndContinuePlayUpdaterImpl implements QueuePresenter {
    /**
     * Filled by addQueueListener; duplicates are kept, and each listener receives every queue
     * update until clearListeners empties the list.
     */
    private final Collection<QueueListener> mQueueListeners = new ArrayList<>();
    /**
     * Stays 0 until setGrootSectionPosition$13462e sets it to 2; passed into the context built on
     * a queue click.
     */
    private int mGrootSectionPosition;

    public QueuePresenterImpl(QueueAndContinuePlayRepository repository) {
        super(repository);
    }

    @Override
    public final void putQueue(final CardlistContent[] queueContents, final boolean fromcache) {
        // The old array is captured before the parent overwrites mQueue, so it can be compared
        // with the new one.
        final CardlistContent[] previous = mQueue;
        super.putQueue(queueContents, fromcache);
        // Posters are prefetched from the array just stored.
        prefetchUrls(ContentUtils.getPosterUrls(mQueue), true);

        // Example: a first load (previous null), a null result or the same array instance takes
        // the plain onQueueUpdated path; two distinct non-null arrays go through DiffFinder keyed
        // by content id and the other callback.
        if (previous == null || queueContents == null || previous == queueContents) {
            for (QueueListener listener : mQueueListeners) {
                listener.onQueueUpdated();
            }
        } else {
            DiffFinder.diff(previous, queueContents, Content::getId);
            for (QueueListener listener : mQueueListeners) {
                listener.onQueueUpdated$61fb9e66();
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        final CardlistContent item = getQueueItem(position);
        // -1 marks a position with no item.
        return item == null ? -1 : item.getId();
    }

    @Override
    public final void addQueueListener(QueueListener queueListener) {
        mQueueListeners.add(queueListener);
    }

    @Override
    public final void clearListeners() {
        mQueueListeners.clear();
    }

    @Override
    public final void loadQueueItemImage(int position, ApplyImageToViewCallback listener) {
        final CardlistContent cardlistContent = getQueueItem(position);
        // For an invalid position nothing is loaded and this method does not invoke the callback.
        if (cardlistContent != null) {
            final String url = ContentUtils.getPosterUrl(cardlistContent);
            ImageFetcher.getInstance().loadImage(url, listener);
        }
    }

    @Override
    public final String getQueueItemTitle(int position) {
        final CardlistContent cardlistContent = getQueueItem(position);
        return cardlistContent == null ? null : cardlistContent.getContentTitle();
    }

    @Override
    public final Drawable getQueueItemBadgeDrawable(Resources res, int position) {
        final CardlistContent cardlistContent = getQueueItem(position);
        // The content may be null here; it is passed on as is along with the paywall flag.
        return Utils.getContentPaidTypeDrawable(res, cardlistContent, mVersionPaywall);
    }

    @Override
    public final void onQueueItemClick(int position, View view) {
        final CardlistContent cardlistContent = getQueueItem(position);
        if (cardlistContent != null) {
            final GrootContentContext context = createGrootContentContext(
                    position,
                    mGrootSectionPosition,
                    cardlistContent.isVideo(),
                    cardlistContent.getId());
            // The block id is set before the page is opened.
            GrootHelper.setCurrentBlockId("main_wanted");
            showFilmSerialPage(cardlistContent, context, view);
        }
    }

    @Override
    public final int getQueueItemsCount() {
        return ArrayUtils.getLength(mQueue);
    }

    private CardlistContent getQueueItem(final int position) {
        // Null for a null queue, a negative index, or an index at or past the length.
        return (mQueue != null && position >= 0 && position < mQueue.length) ? mQueue[position] : null;
    }

    @Override
    public final boolean isQueueVisible() {
        return !ArrayUtils.isEmpty(mQueue);
    }

    @Override
    public final boolean isQueueRelatedVisible(Resources res) {
        // Example: with a resource limit of 3, a queue of 2 shows related content and a queue of 4
        // hides it; an empty queue hides it too.
        return !ArrayUtils.isEmpty(mQueue) && mQueue.length <= res.getInteger(R.integer.mainpage_maximal_queue_length_to_show_queue_related);
    }

    @Override
    public final String getQueueRelatedTitle(Resources res) {
        // The title is formatted from the first queue item's title through the similar_movies
        // string.
        return ArrayUtils.isEmpty(mQueue) ? null : res.getString(R.string.similar_movies, mQueue[0].getContentTitle());
    }

    @Override
    public final String getQueueItemRestrictText(int position) {
        final CardlistContent cardlistContent = getQueueItem(position);
        return cardlistContent == null ? null : cardlistContent.getRestrictText();
    }

    @Override
    public final void setGrootSectionPosition$13462e() {
        mGrootSectionPosition = 2;
    }

    @Override
    public final boolean isShowBadge() {
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        return abTestsManager.isNotShowShields();
    }

    @Override
    public final void showShield(final ShieldHolder shieldHolder, final int position) {
        final IContent content = getQueueItem(position);
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        // Shown only when content exists; the paywall is off, or the content has EST but not SVOD;
        // the A/B manager enables shields; and the content is paid or shields for free content are
        // enabled. Example: paywall on with both hasEst and hasSvod true leaves the shield hidden.
        final boolean isShowShield = content != null
                && ((mVersionPaywall && content.hasEst() && !content.hasSvod()) || !mVersionPaywall)
                && abTestsManager.isShowShields()
                && (!content.isFree() || abTestsManager.isShowShieldsWithFree());
        shieldHolder.setVisible(isShowShield);
        if (isShowShield) {
            // Color and text resource come from ContentUtils; a text id of 0 gives an empty label
            // instead of text.
            final int color = getQueueItem(position) == null ? 0 : ContentUtils.getShieldColor(getQueueItem(position), mVersionPaywall);
            final int shieldTextId = getQueueItem(position) == null ? 0 : ContentUtils.getShieldText(getQueueItem(position), mVersionPaywall);
            shieldHolder.setBackground(color);
            if (shieldTextId == 0) {
                shieldHolder.setEmptyText();
            } else {
                shieldHolder.setText(shieldTextId);
            }
        }
    }
}
