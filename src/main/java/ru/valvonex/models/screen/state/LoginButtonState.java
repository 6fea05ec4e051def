package ru.valvonex.models.screen.state;

/**
 * LoginButtonState as its object map (ru.valvonex.processor.LoginButtonStateObjectMap) reads and writes it.
 */
public class LoginButtonState extends ScreenState {
    public boolean isVisible;
}
