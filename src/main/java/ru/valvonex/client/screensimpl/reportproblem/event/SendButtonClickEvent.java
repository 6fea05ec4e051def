/*
 * Screen event bundling the name, email, description and category title entered when a report is
 * sent.
 */
package ru.valvonex.client.screensimpl.reportproblem.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class SendButtonClickEvent extends ScreenEvent {
    @Value
    public CharSequence name;
    @Value
    public CharSequence email;
    @Value
    public CharSequence description;
    @Value
    public CharSequence categoryTitle;

    /**
     * The references are stored as passed, with no String conversion and no null check. A later
     * change to a mutable sequence therefore shows through these fields.
     */
    public SendButtonClickEvent(final CharSequence name, final CharSequence email,
                                final CharSequence description, final CharSequence categoryTitle) {
        this.name = name;
        this.email = email;
        this.description = description;
        this.categoryTitle = categoryTitle;
    }
}
