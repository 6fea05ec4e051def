/*
 * Presenter for the video section of a person page. It requests the person's video blocks through
 * a model message and keeps the non-empty blocks as an ordered list of collections. It then
 * answers the adapter's per-collection and per-item queries from that list. start calls
 * loadPersonVideos, and when message 1068 arrives handleMessage fills mVideoPersonBlocks and
 * notifies the update and all-loaded listeners. Item lookups go through getVideoItem, which checks
 * both indexes and returns null rather than throwing; view listings are sent either right after
 * loading or per collection on scroll, as isSendViewListingOnScroll decides.
 */
package ru.valvonex.client.material.presenterimpl.personpage;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.material.listeners.AllCollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CollectionsUpdatedListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.personpage.PersonPageVideosPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;

public final class PersonPageVideosPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements
        Handler.Callback,
        PersonPageVideosPresenter {

    /**
     * Only blocks with a non-empty catalogue are added, so a collection position never maps to an
     * empty block, and positions follow the order of the received array.
     */
    private final ArrayList<VideoPersonBlock> mVideoPersonBlocks = new ArrayList<>();

    private CollectionsUpdatedListener mCollectionsUpdatedListener;
    private AllCollectionsLoadedListener mAllCollectionsLoadedListener;

    /**
     * True from sending the load request until message 1068 is handled, which keeps
     * loadPersonVideos from issuing a second request meanwhile.
     */
    private boolean mIsLoading;

    /**
     * Set in handleMessage to true when the kept blocks hold 7 or more items in total; in that
     * case listings are sent from onScrollCollection instead of right after loading.
     */
    private boolean isSendViewListingOnScroll = false;
    /**
     * Collection positions whose listing was already sent from onScrollCollection, so each
     * collection is reported at most once.
     */
    private final List<Integer> mSendedPosition = new ArrayList<>();

    private Person mPerson;

    @Override
    public final void setPerson(Person person) {
        mPerson = person;
    }

    @Override
    public final void setCollectionsLoadedListener(CollectionsLoadedListener listener) {
    }

    @Override
    public final void loadPersonVideos() {
        // Requests only when no request is pending, a person has been set and nothing is loaded
        // yet, so a repeated start after a successful load does not reload. If the reply held no
        // non-empty blocks the list stays empty, and a later call requests again.
        if (!mIsLoading && mPerson != null) {
            if (mVideoPersonBlocks.isEmpty()) {
                sendModelMessage(1067, mPerson);
                mIsLoading = true;
            }
        }
    }

    @Override
    public final void start(MainActivityViewModel mainActivityViewModel, boolean restore) {
        super.start(mainActivityViewModel, restore);
        loadPersonVideos();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1068:
                // The handler expects obj to be a VideoPersonBlock array. A null or empty array
                // leaves the list unchanged but still notifies both listeners and clears
                // mIsLoading.
                VideoPersonBlock[] videoPersonBlocks = (VideoPersonBlock[]) msg.obj;
                int contentVideoBlockCount = 0;
                if (!ArrayUtils.isEmpty(videoPersonBlocks)) {
                    for (int i = 0; i < videoPersonBlocks.length; i++) {
                        VideoPersonBlock videoBlock = videoPersonBlocks[i];
                        if (!ArrayUtils.isEmpty(videoBlock.catalogue)) {
                            mVideoPersonBlocks.add(videoBlock);
                            // The total counts only the kept blocks and is used below to choose
                            // between immediate and scroll-driven listing.
                            contentVideoBlockCount += videoBlock.catalogue.length;
                        }
                    }
                }

                if (mCollectionsUpdatedListener != null) {
                    mCollectionsUpdatedListener.onCollectionsUpdated(-1, true);
                }
                if (mAllCollectionsLoadedListener != null) {
                    mAllCollectionsLoadedListener.onAllCollectionsLoaded();
                }
                mIsLoading = false;
                // For example, blocks of 2, 0 and 3 items give a total of 5, so this is false and
                // the listing below is sent now; blocks of 4 and 3 give 7 and defer it to
                // scrolling.
                isSendViewListingOnScroll = contentVideoBlockCount >= 7;

                // Sends at most 3 items, filled across blocks in order and skipping empty ones
                // just as the first loop did. With blocks of 2 and 3 items, the listing holds both
                // items of the first block and the first item of the second.
                if (!isSendViewListingOnScroll && contentVideoBlockCount > 0) {
                    int sizeContentForListing = Math.min(contentVideoBlockCount, 3);
                    CardlistContent[] videoPersonBlockContentListing = new CardlistContent[sizeContentForListing];
                    int position = 0;
                    for (int i = 0; i < videoPersonBlocks.length && position < sizeContentForListing; i++) {
                        VideoPersonBlock videoPersonBlock = videoPersonBlocks[i];
                        if (!ArrayUtils.isEmpty(videoPersonBlock.catalogue)) {
                            for (int j = 0; j < videoPersonBlock.catalogue.length && position < sizeContentForListing; j++) {
                                videoPersonBlockContentListing[position] = videoPersonBlock.catalogue[j];
                                position++;
                            }
                        }
                    }
                    sendViewListing(videoPersonBlockContentListing);
                }
                break;
        }
        // Returns false for every message code, including 1068.
        return false;
    }

    @Override
    public final void onCollectionButtonMoreClick(int videoCollectionPosition, View view) {
        // Out-of-range positions are ignored, so a click on a stale position does nothing.
        if (videoCollectionPosition >= 0 && videoCollectionPosition < mVideoPersonBlocks.size()) {
            VideoPersonBlock videoBlock = mVideoPersonBlocks.get(videoCollectionPosition);
            showSeeAlso(videoBlock.catalogue, videoBlock.title, view);
        }
    }

    @Override
    public final void onCollectionItemClick(int videoCollectionPosition, int videoPosition, View view) {
        CardlistContent contentItem = getVideoItem(videoCollectionPosition, videoPosition);
        if (contentItem != null) {
            showFilmSerialPage(contentItem, view);
        }
    }

    @Override
    public final String getCollectionTitle(int videoCollectionPosition) {
        return videoCollectionPosition >= 0 && videoCollectionPosition < mVideoPersonBlocks.size() ? mVideoPersonBlocks.get(videoCollectionPosition).title : null;
    }

    @Override
    public final void loadCollectionItemImage(int videoCollectionPosition, int videoPosition, ApplyImageToViewCallback callback) {
        CardlistContent contentItem = getVideoItem(videoCollectionPosition, videoPosition);
        if (contentItem != null) {
            ImageFetcher.getInstance().loadImage(ContentUtils.getPosterUrl(contentItem), callback);
        }
    }

    @Override
    public final String getCollectionItemTitle(int videoCollectionPosition, int videoPosition) {
        CardlistContent contentItem = getVideoItem(videoCollectionPosition, videoPosition);
        return contentItem != null ? contentItem.title : null;
    }

    @Override
    public final String getCollectionItemRestrictText(int videoCollectionPosition, int videoPosition) {
        CardlistContent contentItem = getVideoItem(videoCollectionPosition, videoPosition);
        return contentItem != null ? contentItem.getRestrictText() : null;
    }

    @Override
    public final Drawable getCollectionItemBadgeDrawable(Resources resources, int videoCollectionPosition, int videoPosition) {
        CardlistContent contentItem = getVideoItem(videoCollectionPosition, videoPosition);
        // Unlike the other item getters, this one does not check contentItem, which may be null
        // here; it is passed on as is along with the paywall flag.
        return Utils.getContentPaidTypeDrawable(resources, contentItem, mVersionPaywall);
    }

    @Override
    public final int getCollectionItemsCount(int videoCollectionPosition) {
        // Returns 0 for out-of-range positions; otherwise ArrayUtils.getLength gives the catalogue
        // length.
        return videoCollectionPosition >= 0 && videoCollectionPosition < mVideoPersonBlocks.size() ? ArrayUtils.getLength(mVideoPersonBlocks.get(videoCollectionPosition).catalogue) : 0;
    }

    @Override
    public final int getCollectionsCount() {
        return mVideoPersonBlocks.size();
    }

    @Override
    public final long getCollectionIdForAdapter(int collectionPosition) {
        // Every collection reports the same id, 0.
        return 0;
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final void setCollectionsUpdatedListener(CollectionsUpdatedListener listener) {
        mCollectionsUpdatedListener = listener;
    }

    @Override
    public final void setAllCollectionsLoadedListener(AllCollectionsLoadedListener allCollectionsLoadedListener) {
        mAllCollectionsLoadedListener = allCollectionsLoadedListener;
    }

    @Override
    public final void setCatalogEmptyListener(CatalogEmptyListener catalogEmptyListener) {
    }

    @Override
    public final void requestCollections() {

    }

    @Override
    public final void setCategoryAndGenreIds$3b45cf9d(int categoryId, int[] genreIds) {

    }

    @Override
    public final void setGrootBlockId(final String grootBlockId) {

    }

    @Override
    public final void setGrootSectionPosition(final int position) {

    }

    @Override
    public final <VB extends ViewDataBinding> void setPaidTypeIndex(final int paidTypeIndex) {
    }

    /**
     * Shared lookup for all per-item methods. It returns null when either index is out of range or
     * the block's catalogue is empty, so callers only need a null check.
     */
    private CardlistContent getVideoItem(int videoCollectionPosition, int videoPosition) {
        CardlistContent contentItem = null;
        if (videoCollectionPosition >= 0 && videoCollectionPosition < mVideoPersonBlocks.size()) {
            VideoPersonBlock videoBlock = mVideoPersonBlocks.get(videoCollectionPosition);
            CardlistContent[] videoBlocks = videoBlock.catalogue;
            if (!ArrayUtils.isEmpty(videoBlocks) && videoPosition >= 0 && videoPosition < videoBlocks.length) {
                contentItem = videoBlocks[videoPosition];
            }
        }
        return contentItem;
    }

    @Override
    public final void onCollectionShow(int position) {
    }

    @Override
    public final void onScrollCollection(int position, int dx) {

        // Reports a collection only on a forward scroll (dx > 0), only once per position, and only
        // when the loaded total reached 7 items. Otherwise the listing was already sent from
        // handleMessage, or nothing was loaded.
        if (dx > 0 && !mSendedPosition.contains(position) && isSendViewListingOnScroll) {
            int sizeContentForListing = getCollectionItemsCount(position);
            // Caps the listing at the first 3 items of this collection; a collection of 2 items
            // sends both.
            sizeContentForListing = Math.min(sizeContentForListing, 3);
            CardlistContent[] videoPersonBlockContentListing = new CardlistContent[sizeContentForListing];

            for (int i = 0; i < sizeContentForListing; i++) {
                videoPersonBlockContentListing[i] = mVideoPersonBlocks.get(position).catalogue[i];
            }
            sendViewListing(Arrays.copyOfRange(videoPersonBlockContentListing, 0, sizeContentForListing));
            // Recording the position after sending keeps later scrolls of the same collection from
            // sending it again.
            mSendedPosition.add(position);
        }
    }

    @Override
    public final boolean isShowBadge() {
        return false;
    }

    @Override
    public final void showShield(final ShieldHolder holder, final int videoCollectionPosition, final int videoPosition) {
        final IContent model = getVideoItem(videoCollectionPosition, videoPosition);
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        // The shield shows only when all of these hold: the item exists, AbTestsManager enables
        // shields, and the item is either not free or free items may carry shields. In the paywall
        // version the item must also have EST and no SVOD; outside it that check is skipped. For
        // example, a paid item with both EST and SVOD is hidden in the paywall version but shown
        // otherwise.
        final boolean isShowAllShield = (model != null
                && (
                (mVersionPaywall == true && model.hasEst() && !model.hasSvod())
                        || mVersionPaywall == false)
                && abTestsManager.isShowShields()
                && (
                model.isFree() == false
                        || abTestsManager.isShowShieldsWithFree()
        ));

        // Visibility is set on every call, so a reused holder is hidden again when its new item
        // fails the check.
        holder.setVisible(isShowAllShield);
        if (isShowAllShield) {
            final int colorShield = model == null ? 0 : ContentUtils.getShieldColor(getVideoItem(videoCollectionPosition, videoPosition), mVersionPaywall);
            final int textResource = model == null ? 0 : ContentUtils.getShieldText(getVideoItem(videoCollectionPosition, videoPosition), mVersionPaywall);
            holder.setBackground(colorShield);
            // A text resource of 0 is treated as no text, so the holder's text is cleared instead
            // of set.
            if (textResource == 0) {
                holder.setEmptyText();
            } else {
                holder.setText(textResource);
            }
        }
    }
}
