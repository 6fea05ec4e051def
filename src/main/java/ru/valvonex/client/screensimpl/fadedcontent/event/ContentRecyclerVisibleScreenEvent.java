/*
 * Screen event for a visible or hidden range of recycler positions with a UI title; its fields are
 * marked @Value.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class ContentRecyclerVisibleScreenEvent extends ScreenEvent {
    @Value
    public int fromPosition;
    @Value
    public int toPosition;
    @Value
    public boolean isVisible;
    @Value
    public String uiTitle;

    public ContentRecyclerVisibleScreenEvent(int fromPosition, int toPosition, boolean isVisible, String title) {
        this(fromPosition, toPosition);
        this.isVisible = isVisible;
        this.uiTitle = title;
    }

    /**
     * Skips the range checks and leaves every field at its default.
     */
    public ContentRecyclerVisibleScreenEvent() {
        //processors only
    }

    /**
     * Requires 0 <= from <= to: (3, 7) passes and (5, 2) fails.
     */
    private ContentRecyclerVisibleScreenEvent(int fromPosition, int toPosition) {
        Assert.assertTrue(fromPosition >= 0);
        Assert.assertTrue(toPosition >= 0);
        Assert.assertTrue(fromPosition <= toPosition);
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
