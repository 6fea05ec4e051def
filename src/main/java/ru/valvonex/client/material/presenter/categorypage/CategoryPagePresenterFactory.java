/*
 * Serializable through CollectionsPresenterFactory. This factory also builds a category page
 * presenter from a catalog type, a category id and an int array named notCollectionsId, and builds
 * a filter presenter.
 */
package ru.valvonex.client.material.presenter.categorypage;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenterFactory;
import ru.valvonex.models.content.CatalogType;

public interface CategoryPagePresenterFactory extends CollectionsPresenterFactory {
    CategoryPagePresenter getCategoryPagePresenter(CatalogType catalogType, int categoryId, int[] notCollectionsId);
    ContentFilterPresenter getContentFilterPresenter();
}
