/*
 * Handles a back press and reports the outcome as a boolean.
 */
package ru.valvonex.tools.view.interfaces;

public interface BackPressHandler {

    boolean handleBackPressed();

}
