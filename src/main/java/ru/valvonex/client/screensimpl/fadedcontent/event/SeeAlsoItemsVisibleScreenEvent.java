package ru.valvonex.client.screensimpl.fadedcontent.event;

/**
 * Event about See also items becoming visible
 */
public class SeeAlsoItemsVisibleScreenEvent extends ContentRecyclerVisibleScreenEvent {

    /**
     * Same position rules as the parent; the type marks the see-also section.
     */
    public SeeAlsoItemsVisibleScreenEvent(int fromPosition, int toPosition, boolean isVisible, String uiTitle) {
        super(fromPosition, toPosition, isVisible, uiTitle);
    }
}
