package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Which optional sections the settings screen shows.
 */
public class SettingsState extends ScreenState {

    @Value
    public boolean isNotificationsSettingsVisible;

    @Value
    public boolean isProfileSelectionSettingsVisible;

    public SettingsState() {
    }
}
