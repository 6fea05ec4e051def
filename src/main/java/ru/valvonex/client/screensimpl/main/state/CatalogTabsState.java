/*
 * Screen state with one flag for serial tab visibility, which starts as visible.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class CatalogTabsState extends ScreenState {
    @Value
    public boolean isSerialTabVisible = true;
}
