/*
 * Screen event recording an item count, stored unchanged from the constructor; LoadNewDataEvent
 * extends it.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ScrolledToEndEvent extends ScreenEvent {

	@Value
	public int itemsCount;

	public ScrolledToEndEvent(int itemsCount) {
		this.itemsCount = itemsCount;
	}
}
