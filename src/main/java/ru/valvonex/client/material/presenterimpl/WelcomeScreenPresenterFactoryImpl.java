/*
 * Creates a new WelcomeScreenPresenterImpl on each call to getStartGuidePresenter.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.WelcomeScreenPresenter;
import ru.valvonex.client.material.presenter.WelcomeScreenPresenterFactory;

public final class WelcomeScreenPresenterFactoryImpl implements WelcomeScreenPresenterFactory {

    @Override
    public WelcomeScreenPresenter getStartGuidePresenter() {
        return new WelcomeScreenPresenterImpl();
    }
}
