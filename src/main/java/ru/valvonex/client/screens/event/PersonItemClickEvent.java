/*
 * Click event with a fixed item position and a block position that stays 0 when the one-argument
 * constructor is used.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public final class PersonItemClickEvent extends ScreenEvent {

	public final int position;

	public int blockPosition;

	public PersonItemClickEvent(int position) {
		this.position = position;
	}

	public PersonItemClickEvent(int position, int blockPosition) {
		this.position = position;
		this.blockPosition = blockPosition;
	}
}
