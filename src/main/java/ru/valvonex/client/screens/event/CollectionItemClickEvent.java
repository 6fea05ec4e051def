/*
 * Screen event holding a clicked collection position; the constructor asserts that the position is
 * zero or more before storing it.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class CollectionItemClickEvent extends ScreenEvent {

	@Value
	public int position;

	public CollectionItemClickEvent(int position) {
		Assert.assertTrue(position >=0);
		this.position = position;
	}
}
