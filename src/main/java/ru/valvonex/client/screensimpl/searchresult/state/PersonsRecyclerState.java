/*
 * Pairs the person items of a recycler with the index of the item currently visible.
 */
package ru.valvonex.client.screensimpl.searchresult.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class PersonsRecyclerState extends ScreenState {
    @Value
    public PersonItemState[] items;
    @Value
    public int currentItemVisibleIndex;

    /**
     * Builds through the implicit no-argument constructor. The array is stored as the same
     * reference, and neither argument is checked, so a null array or an index outside the array
     * passes through unchanged.
     */
    public static PersonsRecyclerState create(PersonItemState[] items, int currentItemVisibleIndex) {
        PersonsRecyclerState personsRecyclerState = new PersonsRecyclerState();
        personsRecyclerState.currentItemVisibleIndex = currentItemVisibleIndex;
        personsRecyclerState.items = items;
        return personsRecyclerState;
    }
}
