/*
 * Screen event carrying one public int, the column count given to its constructor.
 */
package ru.valvonex.pages.event.old;

import ru.valvonex.client.screens.event.ScreenEvent;

public final class ColumnCountChangeEvent extends ScreenEvent {

    public int columnCount;

    public ColumnCountChangeEvent(int columnCount) {
        this.columnCount = columnCount;
    }
}
