package ru.valvonex.models.screen.state;


/**
 * Has no fields, so it carries nothing beyond ScreenState itself.
 */
public class SettingsState extends ScreenState {

    public SettingsState() {
    }

}
