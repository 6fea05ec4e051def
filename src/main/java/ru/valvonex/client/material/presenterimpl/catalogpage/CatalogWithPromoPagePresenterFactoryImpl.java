/*
 * Supplies the presenters for a catalog page that carries a promo block, extending the
 * collections-with-promo factory with catalog-specific builders. Each call creates a new
 * presenter, and nothing is cached or shared between them.
 */
package ru.valvonex.client.material.presenterimpl.catalogpage;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogWithPromoPresenterFactory;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenter.collectionspage.PromoPresenter;
import ru.valvonex.client.material.presenterimpl.CatalogFilterPresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CategoryPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsWithPromoPresenterFactoryImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.PromoPresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.PromoRepository;
import ru.valvonex.models.content.CatalogType;

public final class CatalogWithPromoPagePresenterFactoryImpl extends CollectionsWithPromoPresenterFactoryImpl implements CatalogWithPromoPresenterFactory {

    @Override
    public PromoPresenter getPromoPresenter(PromoRepository repository) {
        // The promo presenter takes the caller's repository, so the caller decides where promo
        // data comes from.
        return new PromoPresenterImpl(repository);
    }

    @Override
    public CategoryPagePresenter getCategoryPagePresenter(CatalogType catalogType, int category, int[] genres) {
        // The category presenter gets exactly the catalog type, category and genres passed in.
        return new CategoryPagePresenterImpl(catalogType, category, genres);
    }

    @Override
    public ContentFilterPresenter getContentFilterPresenter() {
        // Always gives the catalog filter presenter, with no version flag as the catalog info
        // factory has.
        return new CatalogFilterPresenterImpl();
    }
}
