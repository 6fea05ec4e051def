/*
 * Hands out presenters for the downloads settings screen; each getPresenter call builds a new
 * DownloadsSettingsPresenterImpl, so callers never share presenter state.
 */
package ru.valvonex.client.material.presenterimpl.settings;

import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenter;
import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenterFactory;

public final class DownloadsSettingsPresenterFactoryImpl implements DownloadsSettingsPresenterFactory {

    @Override
    public final DownloadsSettingsPresenter getPresenter() {
        return new DownloadsSettingsPresenterImpl();
    }
}
