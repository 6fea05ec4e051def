/*
 * Builds the presenters for a category page, creating a new instance on every call so no state is
 * shared between them. The category presenter gets the catalog type, category id and genre ids as
 * given, the collections presenter wraps the supplied repository, and the filter presenter takes
 * no arguments.
 */
package ru.valvonex.client.material.presenterimpl.categorypage;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenterFactory;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.presenterimpl.CategoryPageFilterPresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CategoryPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsPresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsRepository;
import ru.valvonex.models.content.CatalogType;

public final class CategoryPagePresenterFactoryImpl implements CategoryPagePresenterFactory {
    @Override
    public final CategoryPagePresenter getCategoryPagePresenter(CatalogType catalogType, int categoryId, int[] genreIds) {
        // The genreIds array is stored without copying, so later changes to the caller's array
        // affect this presenter's filtering and branding checks.
        return new CategoryPagePresenterImpl(catalogType, categoryId, genreIds);
    }

    @Override
    public final CollectionsPresenter getCollectionsPresenter(CollectionsRepository collectionsRepository) {
        return new CollectionsPresenterImpl(collectionsRepository);
    }

    @Override
    public final ContentFilterPresenter getContentFilterPresenter() {
        return new CategoryPageFilterPresenterImpl();
    }
}
