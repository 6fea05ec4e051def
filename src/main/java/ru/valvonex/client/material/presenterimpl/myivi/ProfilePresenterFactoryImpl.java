/*
 * Hands out a new ProfilePresenterImpl on each call, so callers never share presenter state.
 */
package ru.valvonex.client.material.presenterimpl.myivi;

import ru.valvonex.client.material.presenter.myivi.ProfilePresenter;
import ru.valvonex.client.material.presenter.myivi.ProfilePresenterFactory;

public final class ProfilePresenterFactoryImpl implements ProfilePresenterFactory {
    @Override
    public ProfilePresenter getProfilePresenter() {
        return new ProfilePresenterImpl();
    }
}
