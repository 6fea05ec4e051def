package ru.valvonex.pivi;

public final class R {
	private R() { }
}
