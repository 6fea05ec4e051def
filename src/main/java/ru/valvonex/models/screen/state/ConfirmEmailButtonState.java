package ru.valvonex.models.screen.state;

/**
 * ConfirmEmailButtonState as its object map (ru.valvonex.processor.ConfirmEmailButtonStateObjectMap) reads and writes it.
 */
public class ConfirmEmailButtonState extends ScreenState {
    public String email;
    public boolean isConfirmed;
    public boolean isEnabled;
    public boolean isVisible;
    public int rightVariation;
    public int sidenoteStyle;
    public String sidenoteStyleKey;
}
