/*
 * Declares the one injection the settings component performs, into SettingsFragment.
 */
package ru.valvonex.client.tv.di.settings;

import ru.valvonex.client.tv.redesign.ui.fragment.settings.SettingsFragment;

public interface SettingsComponent {

  void inject(SettingsFragment fragment);
}
