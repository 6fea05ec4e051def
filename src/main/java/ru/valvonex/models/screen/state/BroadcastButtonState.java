package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.BroadcastButtonType;

/**
 * BroadcastButtonState as its object map (ru.valvonex.processor.BroadcastButtonStateObjectMap) reads and writes it.
 */
public class BroadcastButtonState extends ScreenState {
    public boolean isEnabled;
    public boolean isVisible;
    public String text;
    public BroadcastButtonType type;
}
