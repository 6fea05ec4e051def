/*
 * Declares one no-argument, no-result callback, updateUi, for implementers.
 */
package ru.valvonex.client.ui;

public interface UpdatedUi {
	void updateUi();
}
