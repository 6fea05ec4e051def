/*
 * Shared base for horizontal lists of content cards that serves titles, posters, restriction text
 * and badges by position from one CardlistContent array. The array is set in the constructor and
 * can be replaced later through setCollectionItems, which also prefetches posters. A view-listing
 * event for the first few items goes out once, as soon as the array is non-empty. Listeners are
 * told about changes through fireCollectionUpdated, which also runs at the moment a listener is
 * attached.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;

import ru.valvonex.client.material.listeners.CollectionListener;
import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public abstract class BaseCollectionPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements CollectionPresenter {
	protected String mTitle;
	protected CardlistContent[] mCollectionItems;
	private final boolean mIsSeeAlsoCollection;
	public CollectionListener mCollectionListener;
    /**
     * Cleared after the first successful send, so later item updates never report the listing
     * again.
     */
    private boolean needSendViewListing = true;


	protected BaseCollectionPresenterImpl(String title, CardlistContent[] items, boolean isSeeAlsoCollection) {
		mTitle = title;
		mCollectionItems = items;
		mIsSeeAlsoCollection = isSeeAlsoCollection;
        // With null or empty items nothing is sent here; the send is retried each time
        // setCollectionItems supplies items.
        sendViewListing();
	}

    private void sendViewListing() {
        if (needSendViewListing && mCollectionItems != null && mCollectionItems.length > 0) {
            // At most three items are reported: an array of 10 sends items 0 to 2, and an array of
            // 2 sends both.
            int length = Math.min(mCollectionItems.length, 3);
            final CardlistContent[] items = Arrays.copyOfRange(mCollectionItems, 0, length);
            sendViewListing(items);
            needSendViewListing = false;
        }
    }

	@Override
	public String getCurrentPageGrootName() {
		// The page name used for tracking depends only on the flag fixed at construction.
		return (mIsSeeAlsoCollection) ? "content_similar" : "collection";
	}

	protected final void setCollectionItems(CardlistContent[] items) {
		mCollectionItems = items;
		// Poster URLs for the whole new array are prefetched, and then the one-time listing is
		// attempted in case it has not been sent yet.
		prefetchUrls(ContentUtils.getPosterUrls(mCollectionItems), false);
        sendViewListing();
	}

    @Override
    public String getTitle() {
        // A null or empty title becomes "" so callers never receive null.
        return TextUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    @Override
    public int getItemsCount() {
        return (mCollectionItems != null) ? mCollectionItems.length : 0;
    }

    @Override
    public String getItemTitle(int position) {
        return (mCollectionItems != null && position < mCollectionItems.length) ? mCollectionItems[position].title : null;
    }

    @Override
    public final Drawable getItemBadgeDrawable(Resources res, int position) {
        // An out-of-range position passes null content to the badge lookup instead of throwing.
        CardlistContent cardlistContent = (mCollectionItems != null && position >= 0 && position < mCollectionItems.length) ? mCollectionItems[position] : null;
        return Utils.getContentPaidTypeDrawable(res, cardlistContent, mVersionPaywall);
    }

	@Override
    public void loadItemPosterImage(int position, ApplyImageToViewCallback callback) {
        if (mCollectionItems != null && position < mCollectionItems.length) {
            final CardlistContent item = mCollectionItems[position];
            final String imageSource = ContentUtils.getPosterUrl(item);
            ImageFetcher.getInstance().loadImage(imageSource, callback);
        }
    }

    @Override
    public final String getItemRestrictText(int position) {
        return (mCollectionItems != null && position < mCollectionItems.length) ? mCollectionItems[position].getRestrictText() : null;
    }

    @Override
    public final void setCollectionListener(CollectionListener listener) {
        mCollectionListener = listener;
        // Firing right away lets a newly attached listener render data that was loaded before it
        // was attached.
        fireCollectionUpdated();
    }

    @SuppressWarnings("ConstantConditions")
    public final void fireCollectionUpdated() {
        if (mCollectionListener != null) {
            mCollectionListener.onCollectionsUpdated$1385ff();
        }
    }

    @Override
    public final void onItemClick(Resources res, View view) {
    }

    @Override
    public void onItemCardClick(int position, View view) {
        if (position >= 0 && position < mCollectionItems.length) {
            showFilmSerialPage(mCollectionItems[position], view);
        }
    }

    @Override
    public final void onBackPressed() {
        close();
    }

	@Override
    public final boolean isShowBadge() {
        // The flag is returned exactly as the A/B test manager gives it.
        return AbTestsManager.getInstance().isNotShowShields();
    }

    @Override
    public void showShield(ShieldHolder holder, int position) {
        final IContent content = mCollectionItems[position];
        final AbTestsManager instance = AbTestsManager.getInstance();
        // A shield shows only for non-null content when shields are enabled, and either the
        // paywall mode is off or the content has EST without SVOD; free content also needs the
        // separate free-shield switch.
        final boolean shouldShowBadge = (content != null
                && ( (mVersionPaywall && content.hasEst() && !content.hasSvod())
                        || !mVersionPaywall)
                && instance.isShowShields()
                && ((!content.isFree()) || instance.isShowShieldsWithFree()));

        holder.setVisible(shouldShowBadge);
        if (shouldShowBadge) {
            final int color = mCollectionItems[position] == null ? 0 : ContentUtils.getShieldColor(mCollectionItems[position], mVersionPaywall);
            final int text = mCollectionItems[position] == null ? 0 : ContentUtils.getShieldText(mCollectionItems[position], mVersionPaywall);
            holder.setBackground(color);
            // A text id of 0 means no label, so the holder shows empty text.
            if (text == 0) {
                holder.setEmptyText();
            } else {
                holder.setText(text);
            }
        }
    }
}
