/*
 * Hands out presenters for the main settings screen, building a new SettingsPresenterImpl on each
 * getPresenter call.
 */
package ru.valvonex.client.material.presenterimpl.settings;

import ru.valvonex.client.material.presenter.settings.SettingsPresenter;
import ru.valvonex.client.material.presenter.settings.SettingsPresenterFactory;

public final class SettingsPresenterFactoryImpl implements SettingsPresenterFactory {

    @Override
    public final SettingsPresenter getPresenter() {
        return new SettingsPresenterImpl();
    }
}
