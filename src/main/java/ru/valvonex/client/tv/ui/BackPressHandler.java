/*
 * One-method interface for components asked to handle a back press, returning a boolean to the
 * caller.
 */
package ru.valvonex.client.tv.ui;

public interface BackPressHandler {
	boolean handleBackPressed();
}
