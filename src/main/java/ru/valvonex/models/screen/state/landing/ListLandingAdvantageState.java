/*
 * One advantage row on a list landing, copied from a BlockList item, with an id derived from its
 * text.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.landing.BlockList;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public class ListLandingAdvantageState extends ScreenState {
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public String icon;
    @Value
    public String iconColor;
    @Value
    public int id;

    public ListLandingAdvantageState() {

    }

    public ListLandingAdvantageState(final BlockList item) {
        title = item.title;
        subtitle = item.subtitle;
        icon = item.icon;
        iconColor = item.iconColor;
        // Hashes icon, title, subtitle and iconColor joined in that order; the empty constructor
        // leaves id 0.
        id = ObjectUtils.hashCode(icon + title + subtitle + iconColor);
    }
}
