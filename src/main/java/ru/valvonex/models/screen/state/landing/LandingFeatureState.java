/*
 * Describes one feature row by title and by icon name, size and colour, and derives a numeric id
 * from those four strings.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public class LandingFeatureState extends ScreenState {
    @Value
    public String title;
    @Value
    public String iconName;
    @Value
    public String iconSize;
    @Value
    public String iconColor;
    @Value
    public long id;

    public LandingFeatureState() {
    }

    public LandingFeatureState(final String title, final String iconName, final String iconSize, final String iconColor) {
        this.title = title;
        this.iconName = iconName;
        this.iconSize = iconSize;
        this.iconColor = iconColor;
        // Joins iconName, iconSize, iconColor and title without separators, so "star", "24",
        // "red", "Fast" hash as "star24redFast"; the empty constructor leaves id 0.
        id = ObjectUtils.hashCode(iconName + iconSize + iconColor + title);
    }
}
