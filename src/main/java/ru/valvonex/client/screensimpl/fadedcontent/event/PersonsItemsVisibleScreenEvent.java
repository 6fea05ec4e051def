/*
 * Visibility event for person items, with the same range checks as its parent and distinguished
 * from it only by type.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

/**
 * Event about Persons items becoming visible
 */
public class PersonsItemsVisibleScreenEvent extends ContentRecyclerVisibleScreenEvent {

    public PersonsItemsVisibleScreenEvent(int fromPosition, int toPosition, boolean isVisible, String uiTitle) {
        super(fromPosition, toPosition, isVisible, uiTitle);
    }
}
