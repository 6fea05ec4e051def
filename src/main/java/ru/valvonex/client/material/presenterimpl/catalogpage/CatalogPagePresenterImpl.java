/*
 * Presents one catalog page of content cards on top of the category page presenter, serving card
 * titles, posters, badges and restrictions by position from one CatalogInfo. A page is fetched by
 * sending a model request that carries the CatalogInfo and the page number. The reply comes back
 * through handleMessage and is accepted only when it carries that same instance; the empty,
 * updated and collections-loaded listeners are then told in that order. Scrolling asks for the
 * next page, and choosing a category and genre opens a new page from a copy of the info instead of
 * changing this one.
 */
package ru.valvonex.client.material.presenterimpl.catalogpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;

import java.util.Arrays;

import junit.framework.Assert;

import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CatalogUpdatedListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenter;
import ru.valvonex.client.material.presenterimpl.collectionspage.CategoryPagePresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.image.callbacks.ApplyImageToViewCallback;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;

public class CatalogPagePresenterImpl extends CategoryPagePresenterImpl implements CatalogPagePresenter, Handler.Callback {

    private final static String GROOT_BLOCK_ID_CATALOG_FILTER = "catalog_filter";
    private static final String GROOT_PREFIX_CATALOG = "catalog_";
    private static final String POSTER_SIZE_SUFFIX = "/210x323/";

    private final CatalogInfo mCatalogInfo;
    /**
     * Set by requestCatalogInfo and cleared when a matching reply arrives; isLoading reports it.
     */
    private boolean mIsLoading;

    public CatalogPagePresenterImpl(final CatalogInfo catalogInfo) {
        // The first flag is true for every catalog type except MAIN, and the second is true only
        // for SUBSCRIPTION. Category and genre are taken from the info.
        super(catalogInfo.catalogType != CatalogInfo.CatalogType.MAIN,
                catalogInfo.catalogType == CatalogInfo.CatalogType.SUBSCRIPTION,
                catalogInfo.category, catalogInfo.genre);
        Assert.assertNotNull(catalogInfo);
        mCatalogInfo = catalogInfo;
    }

    @Override
    public void start(MainActivityViewModel viewModel, boolean attachedFragmentsAddedAndRemovedAtOnce) {
        super.start(viewModel, attachedFragmentsAddedAndRemovedAtOnce);
        // The Groot block id is set only when this flag is true.
        if (attachedFragmentsAddedAndRemovedAtOnce) {
            GrootHelper.setCurrentBlockId(GROOT_BLOCK_ID_CATALOG_FILTER);
        }
    }


    @Override
    public String getCurrentPageGrootName() {
        // Adds a prefix to the base name, so a base name of "films" becomes "catalog_films".
        return GROOT_PREFIX_CATALOG + super.getCurrentPageGrootName();
    }

    private CatalogUpdatedListener mCatalogUpdatedListener;

    @Override
    public void setCatalogUpdatedListener(final CatalogUpdatedListener catalogUpdatedListener) {
        mCatalogUpdatedListener = catalogUpdatedListener;
    }

    private CatalogEmptyListener mCatalogEmptyListener;

    @Override
    public void setCatalogEmptyListener(final CatalogEmptyListener catalogEmptyListener) {
        mCatalogEmptyListener = catalogEmptyListener;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // catalog info response
            case 1089:
                final CatalogInfo catalogInfo = (CatalogInfo) msg.obj;
                // Compares by identity, not equality. A reply for any other CatalogInfo instance
                // is logged and dropped, so the model must return the same object it was sent.
                if (mCatalogInfo == catalogInfo) {
                    fireCatalogUpdated();
                } else {
                    L.ee("response doesn't equals current mCatalogInfo");
                }
                break;
        }
        return false;
    }

    private void fireCatalogUpdated() {
        // Cleared before the listeners run, so they see the page as no longer loading. A null or
        // empty list triggers onCatalogEmpty, but onCatalogUpdated and onCollectionsLoaded still
        // follow.
        mIsLoading = false;
        if ((mCatalogInfo.contentInfos == null || mCatalogInfo.contentInfos.isEmpty()) && mCatalogEmptyListener != null) {
            mCatalogEmptyListener.onCatalogEmpty();
        }
        if (mCatalogUpdatedListener != null) {
            mCatalogUpdatedListener.onCatalogUpdated();
        }
        if (mCollectionsLoadedListener != null) {
            mCollectionsLoadedListener.onCollectionsLoaded(mCatalogInfo.lastLoadedPage);
        }
    }

    @Override
    public void requestCatalogInfo(final int page) {
        // Marked as loading before the request is sent, so isLoading stays true until the reply
        // for this CatalogInfo arrives.
        mIsLoading = true;
        // catalog info request
        sendModelMessage(1088, new Pair<Object, Object>(mCatalogInfo, page));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        return mCatalogInfo.contentInfos != null ? mCatalogInfo.contentInfos.size() : 0;
    }

    @Override
    public void loadPosterImage(final int position, final ApplyImageToViewCallback callback) {
        // A null list or an out-of-range position loads nothing and never calls the callback.
        if (mCatalogInfo.contentInfos != null && (position >= 0 && position < mCatalogInfo.contentInfos.size())) {
            ImageFetcher.getInstance().loadImage(mCatalogInfo.contentInfos.get(position).getPoster(POSTER_SIZE_SUFFIX), callback);
        }
    }

    @Override
    public Drawable getCardBadgeDrawable(final Resources resources, final int position) {
        // Returns null for free content, a missing list or a bad position. Only paid items get a
        // badge from Utils.
        return mCatalogInfo.contentInfos != null && position >= 0 && position < mCatalogInfo.contentInfos.size()
                && !mCatalogInfo.contentInfos.get(position).isFree() ?
                Utils.getContentPaidTypeDrawable(resources, mCatalogInfo.contentInfos.get(position)) : null;
    }

    @Override
    public String getContentRestriction(final int position) {
        // The restriction and title lookups use the same bounds check and return null when it
        // fails.
        return mCatalogInfo.contentInfos != null && (position >= 0 && position < mCatalogInfo.contentInfos.size()) ?
                mCatalogInfo.contentInfos.get(position).getRestrictText() : null;
    }

    @Override
    public String getContentTitle(final int position) {
        return mCatalogInfo.contentInfos != null && (position >= 0 && position < mCatalogInfo.contentInfos.size()) ?
                mCatalogInfo.contentInfos.get(position).title : null;
    }

    @Override
    public void onCardClick(final int position, final View sharedElementView) {
        if (mCatalogInfo.contentInfos != null && (position >= 0 && position < mCatalogInfo.contentInfos.size())) {
            showFilmSerialPage(mCatalogInfo.contentInfos.get(position), sharedElementView);
        }
    }

    @Override
    public boolean isIviPlusOrBlockbusters() {
        return mCatalogInfo.isIviPlus;
    }

    @Override
    public boolean isSvodPaidType() {
        // True only when the paid types are non-empty and match the first entry of
        // COLLECTIONS_PAID_TYPES element by element, in order.
        return !ArrayUtils.isEmpty(mCatalogInfo.paidTypes) && Arrays.equals(mCatalogInfo.paidTypes,
                Constants.COLLECTIONS_PAID_TYPES[0]);
    }

    @Override
    public boolean isIviPlus() {
        // Returns the inherited mForSubscription flag, not a field of the CatalogInfo.
        return mForSubscription;
    }

    @Override
    public String getCatalogTitle() {
        return mCatalogInfo.title;
    }

    private CollectionsLoadedListener mCollectionsLoadedListener;

    @Override
    public void setCollectionsLoadedListener(final CollectionsLoadedListener listener) {
        mCollectionsLoadedListener = listener;
    }

    @Override
    public boolean getShowGenreSelector() {
        return mCatalogInfo.showGenre;
    }

    @Override
    public int getCategory() {
        return mCatalogInfo.category;
    }

    @Override
    public int getGenre() {
        return mCatalogInfo.genre;
    }

    @Override
    public void onCategoryAndGenreSelected(final int categoryId, final int genreId) {
        // Copies the info so this page's CatalogInfo keeps its own category and genre. The copy is
        // opened as a new catalog page.
        final CatalogInfo catalogInfo = new CatalogInfo(mCatalogInfo);
        catalogInfo.category = categoryId;
        catalogInfo.genre = genreId;
        showCatalogPage(catalogInfo);
    }

    @Override
    public void onScrollChange() {
        // Depends on the CatalogInfo's own isLoading and canLoadingElse fields. With
        // lastLoadedPage 2 it requests page 3.
        if (!mCatalogInfo.isLoading && mCatalogInfo.canLoadingElse) {
            requestCatalogInfo(mCatalogInfo.lastLoadedPage + 1);
        }
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }
}
