/*
 * Creates a new ProfilePresenterImpl on each call.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.ProfilePresenter;
import ru.valvonex.client.material.presenter.ProfilePresenterFactory;

public class ProfilePresenterFactoryImpl implements ProfilePresenterFactory {
    @Override
    public ProfilePresenter getProfilePresenter() {
        return new ProfilePresenterImpl();
    }
}
