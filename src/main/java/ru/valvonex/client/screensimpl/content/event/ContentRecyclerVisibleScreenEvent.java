/*
 * Reports a range of list positions becoming visible or hidden under a UI title. Subclasses reuse
 * it for person and see-also lists.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class ContentRecyclerVisibleScreenEvent extends ScreenEvent {
    @Value public int fromPosition;
    @Value public int toPosition;
    @Value public boolean isVisible;
    @Value public String uiTitle;

    /**
     * The no-argument constructor skips the range checks and leaves both positions at zero.
     */
    public ContentRecyclerVisibleScreenEvent() {}

    public ContentRecyclerVisibleScreenEvent(int fromPosition, int toPosition, boolean isVisible, String uiTitle) {
        // Both positions must be non-negative and from must not exceed to: 3 to 3 passes, while 4
        // to 3 fails the third check.
        Assert.assertTrue(fromPosition >= 0);
        Assert.assertTrue(toPosition >= 0);
        Assert.assertTrue(fromPosition <= toPosition);
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.isVisible = isVisible;
        this.uiTitle = uiTitle;
    }
}
