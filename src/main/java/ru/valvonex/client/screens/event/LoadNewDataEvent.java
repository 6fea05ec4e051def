/*
 * Subtype of the scrolled-to-end event that passes its item count straight to the parent
 * constructor.
 */
package ru.valvonex.client.screens.event;

public class LoadNewDataEvent extends ScrolledToEndEvent {

	public LoadNewDataEvent(int itemsCount) {
		super(itemsCount);
	}
}
