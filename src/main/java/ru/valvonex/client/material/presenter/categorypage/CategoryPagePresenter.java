/*
 * Declares navigation for category pages. The presenter reports whether it shows a catalog, which
 * CatalogType it holds and whether a filter applies. It opens catalog, category or catalog info
 * pages by ids or by a CatalogInfo.
 */
package ru.valvonex.client.material.presenter.categorypage;

import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;

public interface CategoryPagePresenter extends BrandablePresenter, FragmentWithActionBarPresenter {
    boolean isCatalog();
    void showCatalogPage(CatalogType catalogType, int categoryId);
    void showCategoryPage(int categoryId, int genreId, int[] collectionIds);
    void showCatalogInfoPage(CatalogInfo catalogInfo, boolean withCollectionPage);
    boolean isFiltered();
    CatalogType getCatalogType();
}
