/*
 * Names the two int advantage type values, 1 for checkbox and 2 for text.
 */
package ru.valvonex.client.screensimpl.screentabularlanding.states;

public final class TabularLandingAdvantageType {
    public static final int CHECKBOX = 1;
    public static final int TEXT = 2;

    protected TabularLandingAdvantageType() {
    }
}
