/*
 * Visible-range event for see-also items; it inherits the range checks of its parent constructor.
 */
package ru.valvonex.client.screensimpl.content.event;

public class SeeAlsoItemsVisibleScreenEvent extends ContentRecyclerVisibleScreenEvent {
    public SeeAlsoItemsVisibleScreenEvent(int fromPosition, int toPosition, boolean isVisible, String uiTitle) {
        super(fromPosition, toPosition, isVisible, uiTitle);
    }
}
