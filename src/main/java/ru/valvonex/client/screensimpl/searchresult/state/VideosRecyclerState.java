/*
 * Pairs the video items of a recycler with the index of the item currently visible.
 */
package ru.valvonex.client.screensimpl.searchresult.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class VideosRecyclerState extends ScreenState {
    @Value
    public VideoItemState[] items;
    @Value
    public int currentItemVisibleIndex;

    /**
     * The array is stored as the same reference, and neither argument is checked, so a null array
     * or an out-of-range index passes through unchanged.
     */
    public static VideosRecyclerState create(VideoItemState[] items, int currentItemVisibleIndex) {
        VideosRecyclerState videosRecyclerState = new VideosRecyclerState();
        videosRecyclerState.currentItemVisibleIndex = currentItemVisibleIndex;
        videosRecyclerState.items = items;
        return videosRecyclerState;
    }
}
