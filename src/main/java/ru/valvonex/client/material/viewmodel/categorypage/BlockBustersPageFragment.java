/*
 * Sets up the catalog-with-promo page for the blockbusters catalog type. The presenter factory
 * arrives as the serializable argument; it first sets up the helper presenters and then builds a
 * category presenter from the category id and genre ids in the saved state. onCreate then points
 * the collections and promo presenters at blockbusters block ids, choosing the filter block when
 * the category presenter reports a filter. The filter apply and cancel callbacks reopen the
 * category page.
 */
package ru.valvonex.client.material.viewmodel.categorypage;

import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogWithPromoPresenterFactory;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.viewmodel.categorypage.adapters.FilterItem;
import ru.valvonex.models.content.CatalogType;

public final class BlockBustersPageFragment extends CatalogWithPromoPageFragment {

    @Override
    protected final ActivityPresenter getPresenter(Serializable arg, Bundle savedInstanceState) {
        final CatalogWithPromoPresenterFactory factory = (CatalogWithPromoPresenterFactory) arg;
        // The factory's helper presenters are set up before the category presenter is built.
        initPresenters(factory);
        // A missing category id reads as -1 and missing genre ids read as null, following Bundle's
        // defaults.
        final CategoryPagePresenter presenter =
                factory.getCategoryPagePresenter(CatalogType.BLOCKBUSTERS,
                        savedInstanceState.getInt("key_category_id", -1),
                        savedInstanceState.getIntArray("key_genre_ids")
                );

        return presenter;
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    public int getDrawerMenuId() {
        return R.id.block_bustes;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // The filter state decides which block id the collections presenter loads.
        final boolean isFiltered = ((CategoryPagePresenter) mPresenter).isFiltered();
        mCollectionsPresenter.setGrootBlockId(isFiltered ? "blockbusters_filter" : "blockbusters_collections");
        mCollectionsPresenter.setPaidTypeIndex(1);

        mPromoPresenter.setPromoType(CatalogType.BLOCKBUSTERS);
        mPromoPresenter.setGrootBlockId("blockbusters_promo");
    }

    @Override
    public void onFilterAppBarApply(final int position, final CatalogType type) {
        // The filter presenter gets the version data through runWithVersionInfo's callback; the
        // catalog page is reopened only while the fragment is not in the background.
        runWithVersionInfo((appVersion, versionInfo) ->
                mContentFilterPresenter.onFilterAppBarApply(appVersion, versionInfo, position, mPresenter)
        );

        if (!isOnBackground()) {
            ((CategoryPagePresenter) mPresenter).showCatalogPage(type, position);
        }
    }

    @Override
    public void onFilterCancel(final List<FilterItem> defaultData) {
        final int categoryId = mContentFilterPresenter.getCategoryId();
        // The blockbusters page is reopened, with position -1, only when a category filter is set,
        // meaning an id other than -1.
        if (categoryId != -1) {
            ((CategoryPagePresenter) mPresenter).showCatalogPage(CatalogType.BLOCKBUSTERS, -1);
        }
    }
}
