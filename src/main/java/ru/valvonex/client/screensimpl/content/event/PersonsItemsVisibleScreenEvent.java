/*
 * Visible-range event for person items; it inherits the range checks of its parent constructor.
 */
package ru.valvonex.client.screensimpl.content.event;

public class PersonsItemsVisibleScreenEvent extends ContentRecyclerVisibleScreenEvent {
    public PersonsItemsVisibleScreenEvent(int fromPosition, int toPosition, boolean isVisible, String uiTitle) {
        super(fromPosition, toPosition, isVisible, uiTitle);
    }
}
