/*
 * Base for the reporters that ExceptionManager fans errors out to; the package-private constructor
 * limits subclasses to this package.
 */
package ru.valvonex.client.utils;

import android.os.Bundle;

public abstract class ExceptionHandler {

	ExceptionHandler() {
	}

	public abstract void handlePlayerException(Bundle params, Throwable throwable);
}
