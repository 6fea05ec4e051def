/*
 * Builds a new ManagingSubscriptionPresenterImpl on each getPresenter call, so callers never share
 * a presenter instance through this factory.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import ru.valvonex.client.material.presenter.myivi.ManagingSubscriptionPresenter;
import ru.valvonex.client.material.presenter.myivi.ManagingSubscriptionPresenterFactory;

public final class ManagingSubscriptionPresenterFactoryImpl implements ManagingSubscriptionPresenterFactory {

    @Override
    public final ManagingSubscriptionPresenter getPresenter() {
        return new ManagingSubscriptionPresenterImpl();
    }
}
