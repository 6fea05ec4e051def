package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;

public final class PersonItemClickEvent extends ScreenEvent {

	public final int position;

	/**
	 * Position is not range-checked here, unlike CollectionItemClickEvent and SortSelectedEvent.
	 */
	public PersonItemClickEvent(int position) {
		this.position = position;
	}

	// The second argument is accepted but not stored
	public PersonItemClickEvent(int position, int unused) {
		this.position = position;
	}
}
