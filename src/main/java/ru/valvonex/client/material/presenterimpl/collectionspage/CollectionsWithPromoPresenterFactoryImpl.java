/*
 * Builds the two presenters of a collections page with a promo carousel, wrapping the given
 * repository in a new presenter instance on every call, so nothing is cached or shared between
 * calls.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsWithPromoPresenterFactory;
import ru.valvonex.client.material.presenter.collectionspage.PromoPresenter;

public class CollectionsWithPromoPresenterFactoryImpl implements CollectionsWithPromoPresenterFactory {

    @Override
    public PromoPresenter getPromoPresenter(final PromoRepository promoRepository) {
        return new PromoPresenterImpl(promoRepository);
    }

    @Override
    public final CollectionsPresenter getCollectionsPresenter(final CollectionsRepository collectionsRepository) {
        return new CollectionsPresenterImpl(collectionsRepository);
    }
}
