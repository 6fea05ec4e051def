/*
 * Holds two user identifiers as CharSequence values for display, both stored unchanged at
 * construction.
 */
package ru.valvonex.client.screensimpl.help.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

public class UserIdsState extends ScreenState {

    @Value public CharSequence iviId;
    @Value public CharSequence verimatrixId;

    public UserIdsState(CharSequence iviId, CharSequence verimatrixId) {
        this.iviId = iviId;
        this.verimatrixId = verimatrixId;
    }
}
