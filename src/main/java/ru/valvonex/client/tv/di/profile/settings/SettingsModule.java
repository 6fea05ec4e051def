/*
 * Binds the SettingsPresenter interface to SettingsPresenterImpl under PresenterScope, so one
 * component hands out a single shared presenter.
 */
package ru.valvonex.client.tv.di.profile.settings;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenter;
import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenterImpl;

@Module
public class SettingsModule {

    @Provides
    @PresenterScope
    public SettingsPresenter provideSettingsPresenter(SettingsPresenterImpl presenter) {
        return presenter;
    }
}
