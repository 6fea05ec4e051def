/*
 * Holds collection item states and the index of the currently visible one, laid out like
 * PersonsRecyclerState.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class VideosRecyclerState extends ScreenState {
    @Value
    public CollectionItemState[] items;
    @Value
    public int currentItemVisibleIndex;

    /**
     * Stores items by reference without copying, and visibleIndex without any bounds check.
     */
    public static VideosRecyclerState create(CollectionItemState[] items, int visibleIndex) {
        VideosRecyclerState recyclerState = new VideosRecyclerState();
        recyclerState.currentItemVisibleIndex = visibleIndex;
        recyclerState.items = items;
        return recyclerState;
    }
}
