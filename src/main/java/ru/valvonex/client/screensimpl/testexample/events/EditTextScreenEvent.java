/*
 * Defines a screen event that stores the given text as an immutable String, so later edits to the
 * source are not seen.
 */
package ru.valvonex.client.screensimpl.testexample.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class EditTextScreenEvent extends ScreenEvent {

    @Value
    public String mText;

    public EditTextScreenEvent(CharSequence s) {
        mText = s.toString();
    }
}
