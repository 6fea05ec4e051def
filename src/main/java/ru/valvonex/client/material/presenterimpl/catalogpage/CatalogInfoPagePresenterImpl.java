/*
 * Presents one paged catalog as a card list. requestCatalogInfo sends a request message carrying
 * the catalog and the page to load. handleMessage reacts to the matching response by prefetching
 * posters, clearing the loading flag and notifying the registered listeners. Card queries such as
 * title, restriction, poster, badge and shield read the catalog's contents list by position, so
 * they reflect the list's current state. Scrolling asks for the page after the last one loaded.
 */
package ru.valvonex.client.material.presenterimpl.catalogpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;

import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CatalogUpdatedListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.catalogpage.CatalogInfoPagePresenter;
import ru.valvonex.client.material.presenterimpl.collectionspage.CategoryPagePresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class CatalogInfoPagePresenterImpl extends CategoryPagePresenterImpl implements Handler.Callback, CatalogInfoPagePresenter {

    private CatalogEmptyListener mCatalogEmptyListener;
    private CatalogUpdatedListener mCatalogUpdatedListener;
    private CollectionsLoadedListener mCollectionsLoadedListener;

    /**
     * The catalog shown by this presenter; responses are matched to it by object identity, not by
     * content.
     */
    private final CatalogInfo mCatalogInfo;

    /**
     * Page number sent with the next request; it starts at 0 and is set from lastLoadedPage before
     * later requests.
     */
    private int mPage;
    /**
     * Set when a request is sent and cleared when its response arrives; isLoading reports it.
     */
    private boolean mIsLoading;
    private final boolean mNeedApplyDrawer;

    public CatalogInfoPagePresenterImpl(CatalogInfo catalogInfo, GrootContentContext grootContentContext, boolean needApplyDrawer) {
        super(catalogInfo.catalogType, catalogInfo.category, catalogInfo.genres);
        Assert.assertNotNull(catalogInfo);
        mCatalogInfo = catalogInfo;
        // The content context field is inherited, and it is passed on when a card opens its film
        // or serial page.
        mGrootContentContext = grootContentContext;
        mNeedApplyDrawer = needApplyDrawer;
        mPage = 0;
    }

    @Override
    public void start(MainActivityViewModel viewModel, boolean needUpdate) {
        super.start(viewModel, needUpdate);
        if (needUpdate) {
            final String blockName;
            final CatalogType catalogType = mCatalogInfo.catalogType;
            // Example: a subscription catalog yields block id subscription_filter, and a plain
            // catalog with category 0 yields catalog_filter. A positive category puts the
            // category's readable id before the suffix.
            if (catalogType == CatalogType.SUBSCRIPTION) {
                blockName = "subscription";
            } else if (catalogType == CatalogType.BLOCKBUSTERS) {
                blockName = "blockbusters";
            } else {
                blockName = mCatalogInfo.category > 0 ? ContentUtils.getHru(mCatalogInfo.category) : "catalog";
            }
            GrootHelper.setCurrentBlockId(blockName + "_filter");
        }
    }

    @Override
    public void setCatalogUpdatedListener(CatalogUpdatedListener catalogUpdatedListener) {
        mCatalogUpdatedListener = catalogUpdatedListener;
    }

    @Override
    public void setCatalogEmptyListener(CatalogEmptyListener catalogEmptyListener) {
        mCatalogEmptyListener = catalogEmptyListener;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // The parent handles the message first, and this method returns false whatever the message
        // was.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1089: // catalog info response
                final CatalogInfo catalogInfo = (CatalogInfo) msg.obj;
                // A response for any other CatalogInfo instance is only logged and otherwise
                // ignored.
                if (mCatalogInfo == catalogInfo) {
                    if (mCatalogInfo.contents != null) {
                        // Posters are prefetched for every item now in contents.
                        final String[] urlPoster = ContentUtils.getPosterUrls(mCatalogInfo.contents.toArray(new CardlistContent[0]));
                        prefetchUrls(urlPoster, false);
                    }
                    mIsLoading = false;
                    // An empty or missing list notifies the empty listener and checks the
                    // connection, but only when that listener is set.
                    if ((mCatalogInfo.contents == null || mCatalogInfo.contents.isEmpty()) && mCatalogEmptyListener != null) {
                        mCatalogEmptyListener.onCatalogEmpty();
                        checkConnection();
                    }
                    if (mCatalogUpdatedListener != null) mCatalogUpdatedListener.onCatalogUpdated();
                    if (mCollectionsLoadedListener != null) {
                        mCollectionsLoadedListener.onCollectionsLoaded(mCatalogInfo.lastLoadedPage);
                    }
                    // Only the first page, with lastLoadedPage 0, reports a view listing of the
                    // contents.
                    if (mCatalogInfo.lastLoadedPage == 0) {
                        sendViewListing(ArrayUtils.toArray(mCatalogInfo.contents));
                    }
                } else {
                    L.ee("response doesn't equals current mCatalogInfo");
                }
                break;
        }
        return false;
    }

    @Override
    public void requestCatalogInfo() {
        // Setting the flag before sending means isLoading reads true until the response message is
        // handled.
        mIsLoading = true;
        // catalog info request
        sendModelMessage(1088, new Pair<>(mCatalogInfo, mPage));
    }

    @Override
    public int getItemCount() {
        // Expects contents to be non-null here, as it is read without a check.
        return mCatalogInfo.contents.size();
    }

    @Override
    public void loadPosterImage(int position, ApplyImageToViewCallback loadImageCallback) {
        // A null list or an out-of-range position loads nothing and never calls the callback.
        if (mCatalogInfo.contents != null && position >= 0 && position < mCatalogInfo.contents.size()) {
            ImageFetcher.getInstance().loadImage(ContentUtils.getPosterUrl(mCatalogInfo.contents.get(position)), loadImageCallback);
        }
    }

    @Override
    public Drawable getCardBadgeDrawable(Resources res, int position) {
        // getContentItem returns null for a bad position, and that null is passed on to the
        // drawable lookup.
        return Utils.getContentPaidTypeDrawable(res, getContentItem(position), mVersionPaywall);
    }

    @Override
    public String getContentRestriction(int position) {
        return mCatalogInfo.contents != null && position >= 0 && position < mCatalogInfo.contents.size() ? mCatalogInfo.contents.get(position).getRestrictText() : null;
    }

    @Override
    public String getContentTitle(int position) {
        return mCatalogInfo.contents != null && position >= 0 && position < mCatalogInfo.contents.size() ? mCatalogInfo.contents.get(position).title : null;
    }

    @Override
    public void onCardClick(int position, View sharedElementView) {
        if (mCatalogInfo.contents != null && position >= 0 && position < mCatalogInfo.contents.size()) {
            showFilmSerialPage(mCatalogInfo.contents.get(position), mGrootContentContext, sharedElementView);
        }
    }

    @Override
    public void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener) {
        mCollectionsLoadedListener = collectionsLoadedListener;
    }

    @Override
    public void onScrollChange() {
        // Paging is gated on the catalog's own isLoading and canLoadingElse flags. Example:
        // lastLoadedPage 2 makes mPage 3, and the request pair carries page 3.
        if (!mCatalogInfo.isLoading && mCatalogInfo.canLoadingElse) {
            mPage = mCatalogInfo.lastLoadedPage + 1;
            requestCatalogInfo();
        }
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void showCatalogPage(CatalogInfo catalogInfo) {
        showCatalogInfoPage(catalogInfo, mNeedApplyDrawer);
    }

    private IContent getContentItem(int position) {
        // Returns null for an empty list or for a position outside 0 to size - 1.
        return mCatalogInfo != null && !mCatalogInfo.contents.isEmpty() && position >= 0 && position < mCatalogInfo.contents.size() ? mCatalogInfo.contents.get(position) : null;
    }

    @Override
    public boolean isShowBadge() {
        return AbTestsManager.getInstance().isNotShowShields();
    }

    @Override
    public void showShield(ShieldHolder holder, int position) {
        final IContent item = getContentItem(position);
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        // The shield shows only when an item exists, the A/B test manager enables shields, and the
        // item is paid or free shields are allowed. It also needs either no paywall version or an
        // item that has EST without SVOD. Example: with the paywall version, an item with both EST
        // and SVOD hides the shield.
        final boolean isShowShield = item != null && ((mVersionPaywall && item.hasEst() && !item.hasSvod()) || !mVersionPaywall) && abTestsManager.isShowShields() && (!item.isFree() || abTestsManager.isShowShieldsWithFree());
        holder.setVisible(isShowShield);

        if (isShowShield) {
            // The item is non-null here because isShowShield required it; the null checks still
            // fall back to 0.
            final int bgColor = getContentItem(position) == null ? 0 : ContentUtils.getShieldColor(getContentItem(position), mVersionPaywall);
            final int textRes = getContentItem(position) == null ? 0 : ContentUtils.getShieldText(getContentItem(position), mVersionPaywall);

            holder.setBackground(bgColor);

            // A text resource of 0 means no text, so the label is cleared rather than set.
            if (textRes == 0) {
                holder.setEmptyText();
            } else {
                holder.setText(textRes);
            }
        }
    }
    @Override
    public boolean isNeedShowCategoryPage() {
        // The category page is shown only when the category layout change test is off.
        return !AbTestsManager.getInstance().isChangeCategoryLayout();
    }
}
