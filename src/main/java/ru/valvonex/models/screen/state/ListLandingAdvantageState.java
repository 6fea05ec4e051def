/*
 * One advantage row of a list landing: an id, an icon with its colour, a title and a subtitle.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class ListLandingAdvantageState extends ScreenState {
    @Value
    public int id;
    @Value
    public String icon;
    @Value
    public String iconColor;
    @Value
    public String title;
    @Value
    public String subtitle;
}
