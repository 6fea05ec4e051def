/*
 * Supplies the presenters for a page built on the collections-with-promo factory. Each getter
 * creates a new presenter on every call, so callers own what they receive and nothing is cached or
 * shared between calls.
 */
package ru.valvonex.client.material.presenterimpl.ivipluspage;

import ru.valvonex.client.material.presenter.ContentFilterPresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenterFactory;
import ru.valvonex.client.material.presenter.collectionspage.PromoPresenter;
import ru.valvonex.client.material.presenter.ivipluspage.IviPlusPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.IviPlusPageFilterPresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CategoryPagePresenterImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsWithPromoPresenterFactoryImpl;
import ru.valvonex.client.material.presenterimpl.collectionspage.PromoPresenterImpl;

/**
 * Implements both the page's own factory interface and the category page factory, so the same
 * object can be passed wherever either type is expected.
 */
public class IviPlusPagePresenterFactoryImpl extends CollectionsWithPromoPresenterFactoryImpl implements IviPlusPagePresenterFactory, CategoryPagePresenterFactory {

    @Override
    public PromoPresenter getPromoPresenter() {
        return new PromoPresenterImpl();
    }

    @Override
    public CategoryPagePresenter getCategoryPagePresenter(boolean forSubscription, int categoryId, int genreId) {
        // The leading true is fixed for every category presenter built here; the other three
        // values pass through unchanged.
        return new CategoryPagePresenterImpl(true, forSubscription, categoryId, genreId);
    }

    @Override
    public ContentFilterPresenter getContentFilterPresenter() {
        return new IviPlusPageFilterPresenterImpl();
    }

}
