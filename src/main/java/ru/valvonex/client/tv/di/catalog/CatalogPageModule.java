/*
 * Supplies the catalog page's selected category id, fixed at construction, and exposes
 * CatalogPagePresenterImpl as the CatalogPagePresenter interface.
 */
package ru.valvonex.client.tv.di.catalog;

import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.catalog.CatalogPagePresenterImpl;

public class CatalogPageModule {
    /**
     * Package-private so CatalogPageModule_GetSelectedCategoryIdFactory can read it directly.
     */
    final int mSelectedCategoryId;

    public CatalogPageModule(int selectedCategoryId) {
        mSelectedCategoryId = selectedCategoryId;
    }

    public static CatalogPagePresenter provideCatalogPresenter(final CatalogPagePresenterImpl catalogPresenter) {
        return catalogPresenter;
    }
}
