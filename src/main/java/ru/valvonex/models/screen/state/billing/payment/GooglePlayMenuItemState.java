package ru.valvonex.models.screen.state.billing.payment;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * GooglePlayMenuItemState as its object map (ru.valvonex.processor.GooglePlayMenuItemStateObjectMap) reads and writes it.
 */
public class GooglePlayMenuItemState extends ScreenState {
    public String caption;
}
