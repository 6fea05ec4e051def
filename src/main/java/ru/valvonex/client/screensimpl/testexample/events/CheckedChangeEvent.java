/*
 * Defines a screen event that carries one boolean checked state, set once from the constructor
 * argument.
 */
package ru.valvonex.client.screensimpl.testexample.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class CheckedChangeEvent extends ScreenEvent {
    @Value
    public boolean mIsChecked;

    public CheckedChangeEvent(boolean isChecked) {
        mIsChecked = isChecked;
    }
}
