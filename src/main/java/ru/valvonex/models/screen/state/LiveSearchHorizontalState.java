/*
 * Live search state with a horizontal item array and separate counts for persons, content,
 * collections and TV.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class LiveSearchHorizontalState extends ScreenState {

    @Value public LiveSearchHorizontalItemState[] items;

    @Value public int personCount;
    @Value public int contentCount;
    @Value public int collectionCount;
    @Value public int tvCount;

    public LiveSearchHorizontalState() {
    }
}
