/*
 * Screen event carrying the zero-based position and the displayed text of a chosen genre entry.
 */
package ru.valvonex.client.screensimpl.genres.event;

import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.utils.Assert;

public class GenreSelectedEvent extends ScreenEvent {
    public final int pos;
    public final CharSequence text;

    public GenreSelectedEvent(int pos, CharSequence text) {
        // A negative position fails the assertion; the text is not checked.
        Assert.assertTrue(pos >= 0);

        this.pos = pos;
        this.text = text;
    }
}
