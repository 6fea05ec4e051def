/*
 * Presents a row of queue-related content cards. Each time new items arrive it prefetches their
 * poster images and then, on the UI thread, tells every registered listener to refresh. The
 * getters for title, badge, restriction text, poster and shield all go through one bounds-checked
 * lookup, so a position out of range gives null or no action rather than an exception. Clicks open
 * the item's page or a see-also list, using the section position stored beforehand.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.material.listeners.QueueRelatedListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.material.presenter.mainpage.QueueRelatedPresenter;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;

public final class QueueRelatedPresenterImpl extends QueueAndContinuePlayUpdaterImpl implements QueueRelatedPresenter {
	/**
	 * Section position passed into the content context built on item clicks; it stays 0 until
	 * setGrootSectionPosition$13462e sets it to 2.
	 */
	private int mGrootSectionPosition;
	/**
	 * Listeners notified after each update; a listener added twice is notified twice, and null
	 * entries are tolerated because the notify loop skips them.
	 */
	final Collection<QueueRelatedListener> mQueueRelatedListeners = new ArrayList<QueueRelatedListener>();

	public QueueRelatedPresenterImpl(QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
		super(queueAndContinuePlayRepository);
	}

	@Override
	public final void putQueueRelated(CardlistContent[] queueRelatedItems, boolean keysChanged) {
		super.putQueueRelated(queueRelatedItems, keysChanged);
		// The prefetch runs on the calling thread right after the superclass call and reads the
		// mQueueRelated field from there, before any listener hears of the change.
		prefetchUrls(ContentUtils.getPosterUrls(mQueueRelated), true);
		// Listener callbacks are posted to the UI thread, so they run there whatever thread
		// delivered the items.
		BaseUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (QueueRelatedListener listener : mQueueRelatedListeners) {
					if (listener != null) {
						listener.onQueueRelatedUpdated();
					}
				}
			}
		});
	}

	@Override
	public final void loadQueueRelatedItemImage(int position, ApplyImageToViewCallback callback) {
		CardlistContent item = getQueueRelatedItem(position);
		// For a position out of range no image is requested and the callback is not invoked from
		// here.
		if (item != null) {
			String url = ContentUtils.getPosterUrl(item);
			ImageFetcher.getInstance().loadImage(url, callback);
		}
	}

	@Override
	public final String getQueueRelatedItemTitle(int position) {
		CardlistContent item = getQueueRelatedItem(position);
		return (item != null ? item.getTitle() : null);
	}

	@Override
	public final Drawable getQueueRelatedItemBadgeDrawable(Resources resources, int position) {
		return Utils.getContentPaidTypeDrawable(resources, getQueueRelatedItem(position), mVersionPaywall);
	}

	@Override
	public final void onQueueRelatedItemClick(int position, View view) {
		CardlistContent item = getQueueRelatedItem(position);

		if (item != null) {
			final GrootContentContext grootContentContext = createGrootContentContext(position, mGrootSectionPosition, item.isVideo(), item.getId());
			// The block id is set in GrootHelper before the page is opened, not after.
			GrootHelper.setCurrentBlockId("main_wanted_similar");
			showFilmSerialPage(item, grootContentContext, view);
		}
	}

	@Override
	public final int getQueueRelatedItemsCount() {
		return ArrayUtils.getLength(mQueueRelated);
	}

	@Override
	public final void addQueueListener(QueueRelatedListener listener) {
		mQueueRelatedListeners.add(listener);
	}

	@Override
	public final void clearListeners() {
		mQueueRelatedListeners.clear();
	}


	@Override
	public final void onQueueRelatedMoreClick(String sectionTitle, View view) {
		// Copied to a local so the emptiness check and the call use the same array even if the
		// field is reassigned in between.
		final CardlistContent[] queueRelated = mQueueRelated;
		if (!ArrayUtils.isEmpty(queueRelated)) {
			showSeeAlso(queueRelated, sectionTitle, view);
		}
	}

	/**
	 * Lookup behind every per-position method: a null array, a negative position or a position at
	 * or past the length gives null. For example, with 3 items, positions 0 to 2 return items and
	 * 3 returns null.
	 */
	private CardlistContent getQueueRelatedItem(int position) {
		final CardlistContent[] queueRelated = mQueueRelated;
		return ((queueRelated != null && position >= 0 && position < queueRelated.length) ? queueRelated[position] : null);
	}

	@Override
	public final String getQueueRelatedRestrictText(int position) {
		CardlistContent item = getQueueRelatedItem(position);
		return (item != null ? item.getRestrictText() : null);
	}

	@Override
	public final void setGrootSectionPosition$13462e() {
		// Fixed at 2; onQueueRelatedItemClick reads it when building the content context.
		mGrootSectionPosition = 2;
	}

	@Override
	public final boolean isShowBadge() {
		return AbTestsManager.getInstance().isNotShowShields();
	}

	@Override
	public final void showShield(ShieldHolder shieldHolder, int position) {
		final IContent item = getQueueRelatedItem(position);
		final AbTestsManager abTestsManager = AbTestsManager.getInstance();
		// The shield is shown only if the item exists and all of these hold: in the paywall
		// version it must pass hasEst and fail hasSvod, while outside that version any item
		// passes; shields are enabled; and the item is not free or free items may carry shields.
		// For example, in the paywall version an item with both hasEst and hasSvod true stays
		// hidden whatever the A/B flags say.
		final boolean showShield = item != null
				&& (mVersionPaywall && item.hasEst() && !item.hasSvod() || !mVersionPaywall)
				&& abTestsManager.isShowShields()
				&& (!item.isFree() || abTestsManager.isShowShieldsWithFree());
		// Visibility is set on every call, so a reused holder that showed a shield is hidden again
		// when the new item fails the test.
		shieldHolder.setVisible(showShield);
		if (showShield) {
			final CardlistContent item1 = getQueueRelatedItem(position);
			final int color = (item1 == null ? 0 : ContentUtils.getShieldColor(item1, mVersionPaywall));
			final CardlistContent item2 = getQueueRelatedItem(position);
			final int text = (item2 == null ? 0 : ContentUtils.getShieldText(item2, mVersionPaywall));
			shieldHolder.setBackground(color);
			// A text value of 0 is treated as no text, so the holder's label is cleared instead.
			if (text == 0) {
				shieldHolder.setEmptyText();
			} else {
				shieldHolder.setText(text);
			}
		}
	}

}
