/*
 * Profile scroll state with one flag that asks for a scroll back to the top.
 */
package ru.valvonex.client.screensimpl.profile.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class ScrollState extends ScreenState {
    @Value
    public boolean needToScrollUp;
}
