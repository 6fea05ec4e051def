/*
 * Holds the state of one category tab: its number, title and poster items, each set once by the
 * constructor.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.client.screens.state.TabScreenState;
import ru.valvonex.processor.Value;

public final class CategoryState extends TabScreenState {
    @Value
    public int category;
    @Value
    public SlimPosterBlockState[] items;

    /**
     * title is the field inherited from TabScreenState.
     */
    public CategoryState(int category, String title, SlimPosterBlockState[] items) {
        this.category = category;
        this.title = title;
        // The array is kept by reference, so later changes the caller makes to it show here.
        this.items = items;
    }
}
