/*
 * Holds a warning's text, colour and icon, all as Strings.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * TabularLandingWarningState as its object map (ru.valvonex.processor.TabularLandingWarningStateObjectMap) reads and writes it.
 */
public class TabularLandingWarningState extends ScreenState {
    public String color;
    public String icon;
    public String text;

    public TabularLandingWarningState() {
    }

    /**
     * The text comes first, then color and icon, an order unlike the field declarations; as all
     * three are Strings, a misordered call still compiles.
     */
    public TabularLandingWarningState(String text, String color, String icon) {
        this.text = text;
        this.color = color;
        this.icon = icon;
    }
}
