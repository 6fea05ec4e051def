/*
 * Builds presenters for catalog pages: each call returns a new page presenter for the given
 * CatalogInfo, or a filter presenter chosen by a flag.
 */
package ru.valvonex.client.material.presenterimpl.catalogpage;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenter;
import ru.valvonex.client.material.presenter.catalogpage.CatalogPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.CategoryPageFilterPresenterImpl;
import ru.valvonex.client.material.presenterimpl.IviPlusPageFilterPresenterImpl;
import ru.valvonex.client.model.value.CatalogInfo;

public class CatalogPagePresenterFactoryImpl implements CatalogPagePresenterFactory {
    public CatalogPagePresenterFactoryImpl() {
    }

    @Override
    public CatalogPagePresenter getCatalogPagePresenter(CatalogInfo catalogInfo) {
        return new CatalogPagePresenterImpl(catalogInfo);
    }

    @Override
    public ContentFilterPresenter getContentFilterPresenter(boolean isIviPlus) {
        // true gives the IviPlusPageFilterPresenterImpl filter and false gives the category page
        // filter. A fresh instance is made on every call and nothing is cached.
        return isIviPlus ? new IviPlusPageFilterPresenterImpl() : new CategoryPageFilterPresenterImpl();
    }
}
