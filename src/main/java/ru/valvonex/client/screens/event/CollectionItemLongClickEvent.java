/*
 * Screen event carrying a long-pressed item's position, its block position and its view
 * properties.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.models.ViewProperties;

public final class CollectionItemLongClickEvent extends ScreenEvent{
    public int position;
    public int blockPosition;
    public ViewProperties viewProperties;

    public CollectionItemLongClickEvent(int position, int blockPosition, ViewProperties viewProperties) {
        this.position = position;
        this.blockPosition = blockPosition;
        this.viewProperties = viewProperties;
    }
    /**
     * This constructor leaves blockPosition at the int default of 0.
     */
    public CollectionItemLongClickEvent(int position, ViewProperties viewProperties) {
        this.position = position;
        this.viewProperties = viewProperties;
    }
}
