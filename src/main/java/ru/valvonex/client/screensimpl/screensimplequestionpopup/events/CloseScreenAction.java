/*
 * Close request; setting closePrevious also closes the screen below this one.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

public class CloseScreenAction {
    public boolean closePrevious;
}
