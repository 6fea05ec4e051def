/*
 * Holds person item states and the index of the currently visible item.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class PersonsRecyclerState extends ScreenState {
    @Value
    public PersonItemState[] items;
    @Value
    public int currentItemVisibleIndex;

    /**
     * Stores the array by reference and the index unchecked, so a value beyond items.length is
     * accepted.
     */
    public static PersonsRecyclerState create(PersonItemState[] items, int visibleIndex) {
        PersonsRecyclerState recyclerState = new PersonsRecyclerState();
        recyclerState.currentItemVisibleIndex = visibleIndex;
        recyclerState.items = items;
        return recyclerState;
    }
}
