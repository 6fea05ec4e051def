package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Has no fields, so it carries nothing beyond ScreenState itself.
 */
public class SettingsState extends ScreenState {

    public SettingsState() {
    }

}
