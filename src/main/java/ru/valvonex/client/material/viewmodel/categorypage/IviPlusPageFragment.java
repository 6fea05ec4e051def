/*
 * Subscription catalog page built on CatalogWithPromoPageFragment. It gets its category page
 * presenter from the factory, using the category and genre ids in the fragment arguments. It sets
 * subscription block ids and paid type index 0 on the shared presenters, and turns filter
 * callbacks into catalog navigation.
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

public final class IviPlusPageFragment extends CatalogWithPromoPageFragment {
    @Override
    protected ActivityPresenter getPresenter(final Serializable factory, final Bundle arguments) {
        final CatalogWithPromoPresenterFactory presenterFactory = (CatalogWithPromoPresenterFactory) factory;
        initPresenters(presenterFactory);
        // A missing category id becomes -1, and missing genre ids arrive as null from
        // Bundle.getIntArray.
        return presenterFactory
                .getCategoryPagePresenter(CatalogType.SUBSCRIPTION, arguments.getInt("key_category_id", -1), arguments.getIntArray("key_genre_ids"));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A filtered page and an unfiltered page request different block ids from the collections
        // presenter.
        final String filterGrootBlock = ((CategoryPagePresenter) mPresenter).isFiltered() ? "subscription_filter" : "subscription_collections";
        mCollectionsPresenter.setGrootBlockId(filterGrootBlock);
        mCollectionsPresenter.setPaidTypeIndex(0);
        mContentFilterPresenter.setPaidTypeIndex(0);

        mPromoPresenter.setPromoType(CatalogType.SUBSCRIPTION);
        mPromoPresenter.setGrootBlockId("subscription_promo");
    }

    @Override
    public int getDrawerMenuId() {
        return R.id.nav_tvplus_catalog;
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    public void onFilterAppBarApply(final int categoryId, final CatalogType catalogType) {
        // The presenter update goes through runWithVersionInfo. Navigation is skipped while the
        // fragment is in the background.
        runWithVersionInfo((appVersion, versionInfo) ->
                mContentFilterPresenter.onFilterAppBarApply(appVersion, versionInfo, categoryId, mPresenter));
        if (!isOnBackground()) {
            ((CategoryPagePresenter) mPresenter).showCatalogPage(catalogType, categoryId);
        }
    }

    @Override
    public void onFilterCancel(final List<FilterItem> items) {
        // Cancelling returns to the unfiltered subscription catalog (category -1), but only when a
        // category is currently selected.
        if (mContentFilterPresenter.getCategoryId() != -1) {
            ((CategoryPagePresenter) mPresenter).showCatalogPage(CatalogType.SUBSCRIPTION, -1);
        }
    }
}
