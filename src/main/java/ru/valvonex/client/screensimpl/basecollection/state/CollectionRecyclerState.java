/*
 * Holds the slim poster items of a collection list together with a loading flag.
 */
package ru.valvonex.client.screensimpl.basecollection.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.processor.Value;

public class CollectionRecyclerState extends ScreenState {
    @Value
    public SlimPosterBlockState[] items;

    @Value
    public boolean isLoading;

    public CollectionRecyclerState() {}

    public CollectionRecyclerState(SlimPosterBlockState[] items) {
        this.items = items;
    }

    /**
     * Loading placeholder: items stays null and isLoading is true, whereas the array constructor
     * leaves isLoading false.
     */
    public static CollectionRecyclerState loading() {
        CollectionRecyclerState state = new CollectionRecyclerState();
        state.isLoading = true;
        return state;
    }
}
