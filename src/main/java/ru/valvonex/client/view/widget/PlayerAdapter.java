/*
 * Contract for an item that gains and loses focus and handles D-pad left, right and center
 * presses, each returning a boolean.
 */
package ru.valvonex.client.view.widget;

public interface PlayerAdapter {

    public abstract void setFocus();

    public abstract void removeFocus();

    public abstract boolean onDPadLeft();

    public abstract boolean onDPadRight();

    public abstract boolean onDPadCenter();
}
