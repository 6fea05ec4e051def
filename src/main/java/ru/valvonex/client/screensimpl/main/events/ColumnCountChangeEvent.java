/*
 * Screen event carrying one column count, set through the constructor and kept in a public field.
 */
package ru.valvonex.client.screensimpl.main.events;

import ru.valvonex.client.arch.event.ScreenEvent;

public final class ColumnCountChangeEvent extends ScreenEvent {
    public int columnCount;

    public ColumnCountChangeEvent(final int columnCount) {
        this.columnCount = columnCount;
    }
}
