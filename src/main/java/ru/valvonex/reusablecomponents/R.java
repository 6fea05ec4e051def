package ru.valvonex.reusablecomponents;

public final class R {
	private R() {}
}
