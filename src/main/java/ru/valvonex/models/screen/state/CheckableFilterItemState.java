package ru.valvonex.models.screen.state;

import ru.valvonex.models.filter.FilterType;

/**
 * CheckableFilterItemState as its object map (ru.valvonex.processor.CheckableFilterItemStateObjectMap) reads and writes it.
 */
public class CheckableFilterItemState extends ScreenState {
    public boolean checked;
    public boolean enabled;
    public boolean focused;
    public String genreIcon;
    public int[] genre_ids;
    public int id;
    public int intValue;
    public boolean loading;
    public String stringValue;
    public String title;
    public FilterType type;
    public CheckableFilterItemState.ViewType viewType;

    /**
     * How the filter item is checked: a checkbox among many, or one radio button of a group; or
     * the button that shows the rest of the list.
     */
    public enum ViewType {
        CHECKBOX,
        RADIO_BUTTON,
        EXPAND_BUTTON
    }
}
