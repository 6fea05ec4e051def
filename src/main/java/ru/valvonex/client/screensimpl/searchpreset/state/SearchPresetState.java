/*
 * Holds a search preset's title and its category tabs.
 */
package ru.valvonex.client.screensimpl.searchpreset.state;

import ru.valvonex.models.screen.state.CategoryState;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class SearchPresetState extends ScreenState {
    @Value
    public String title;
    @Value
    public CategoryState[] tabs;
    @Value
    public boolean isLoaded;

    public SearchPresetState(String title, CategoryState[] categories) {
        this.title = title;
        this.tabs = categories;
        // isLoaded is true only when there is at least one tab, so a null array and an empty array
        // both leave it false.
        isLoaded = tabs != null && tabs.length > 0;
    }
}
