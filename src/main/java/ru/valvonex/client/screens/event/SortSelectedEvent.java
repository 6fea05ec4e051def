/*
 * Screen event holding a chosen sort position; the constructor asserts that it is not negative.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.utils.Assert;

public class SortSelectedEvent extends ScreenEvent {

	public final int position;

	public SortSelectedEvent(int position) {
		Assert.assertTrue(position >= 0);
		this.position = position;
	}
}
