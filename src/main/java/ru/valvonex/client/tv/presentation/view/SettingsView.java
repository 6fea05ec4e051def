/*
 * Setter calls that push settings state into a view: switch positions, whether the profiles block
 * shows and whether its switch is enabled, and the PIN title from two flags.
 */
package ru.valvonex.client.tv.presentation.view;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface SettingsView extends BaseView {
    void setProfilesSwitcher(boolean isEnable);

    void hideProfilesBlock();

    void showProfilesBlock();

    void setPlayerNoCacheSwitcher(boolean isEnable);

    void setOnlyStereoSoundSwitcher(boolean isEnable);

    void setProfilesSwitcherEnabled(boolean isEnable);

    void setPinTitle(boolean isOn, boolean hasPin);
}
