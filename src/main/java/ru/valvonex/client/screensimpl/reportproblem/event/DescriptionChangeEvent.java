/*
 * Screen event holding a report-problem description as a String.
 */
package ru.valvonex.client.screensimpl.reportproblem.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class DescriptionChangeEvent extends ScreenEvent {
    @Value
    public String description;

    public DescriptionChangeEvent(final CharSequence description) {
        // toString turns the given text into an immutable String; a null argument throws
        // NullPointerException.
        this.description = description.toString();
    }
}
