package ru.valvonex.models.screen.state;

import ru.valvonex.models.screen.TextBadge;

/**
 * BroadcastStreamStatusState as its object map (ru.valvonex.processor.BroadcastStreamStatusStateObjectMap) reads and writes it.
 */
public class BroadcastStreamStatusState extends ScreenState {
    public boolean isVisible;
    public TextBadge textBadge;
}
