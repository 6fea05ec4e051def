/*
 * Creates a new SettingsPresenterImpl on each call.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.SettingsPresenter;
import ru.valvonex.client.material.presenter.SettingsPresenterFactory;

public class SettingsPresenterFactoryImpl implements SettingsPresenterFactory {
    @Override
    public SettingsPresenter getPresenter() {
        return new SettingsPresenterImpl();
    }
}
