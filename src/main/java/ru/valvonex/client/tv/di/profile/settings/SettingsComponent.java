/*
 * Declares the settings injection entry point: a presenter-scoped component that injects a
 * SettingsFragment.
 */
package ru.valvonex.client.tv.di.profile.settings;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.settings.SettingsFragment;

@Component
@PresenterScope
public interface SettingsComponent {
    void inject(SettingsFragment fragment);
}
