/*
 * String parameter map whose getSign returns the sign entry, or null if absent.
 */
package ru.valvonex.models.billing;

import ru.valvonex.models.MapContainer;

public final class CustomParams extends MapContainer {

	public static final CustomParams EMPTY = new CustomParams();
	
	public final String getSign() {
		return Params.get("sign");
	}
}
