/*
 * Search preset screen state with a title, category tabs and a loaded flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class SearchPresetState extends ScreenState {
    @Value
    public boolean isLoaded;
    @Value
    public String title;
    @Value
    public CategoryState[] tabs;

    public SearchPresetState() {
    }

    /**
     * isLoaded comes from tabs: a null or empty array gives false, and one or more tabs gives
     * true.
     */
    public SearchPresetState(String title, CategoryState[] tabs) {
        this.title = title;
        this.tabs = tabs;
        isLoaded = tabs != null && tabs.length > 0;
    }
}
