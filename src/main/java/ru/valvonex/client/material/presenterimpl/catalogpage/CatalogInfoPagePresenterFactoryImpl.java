/*
 * Builds the presenters for a catalog page: one for the catalog's card list and one for its
 * content filter, whose kind depends on the page version flag.
 */
package ru.valvonex.client.material.presenterimpl.catalogpage;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogInfoPagePresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.CatalogFilterPresenterImpl;
import ru.valvonex.client.material.presenterimpl.CategoryPageFilterPresenterImpl;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.GrootContentContext;

public final class CatalogInfoPagePresenterFactoryImpl implements CatalogPagePresenterFactory {

    @Override
    public CatalogInfoPagePresenter getCatalogPagePresenter(CatalogInfo catalogInfo, GrootContentContext grootContentContext, boolean needApplyDrawer) {
        return new CatalogInfoPagePresenterImpl(catalogInfo, grootContentContext, needApplyDrawer);
    }

    @Override
    public ContentFilterPresenter getContentFilterPresenter(boolean categoryPageV1) {
        // True gives the catalog filter presenter and false the category page filter presenter,
        // with a new instance on each call.
        return categoryPageV1 ? new CatalogFilterPresenterImpl() : new CategoryPageFilterPresenterImpl();
    }
}
