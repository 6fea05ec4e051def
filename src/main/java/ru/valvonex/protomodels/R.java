package ru.valvonex.protomodels;

public final class R {
	private R() {}
}
