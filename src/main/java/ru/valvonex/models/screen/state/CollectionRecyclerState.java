/*
 * Collection recycler state holding an array of item states. The array-taking constructor passes
 * its input through Copier.cloneArray rather than keeping the given array.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.mapping.Copier;
import ru.valvonex.processor.Value;

public class CollectionRecyclerState extends ScreenState {

    @Value public CollectionItemState[] items;

    public CollectionRecyclerState() {
    }

    public CollectionRecyclerState(CollectionItemState[] items) {
        this.items = Copier.cloneArray(items, CollectionItemState.class);
    }
}
