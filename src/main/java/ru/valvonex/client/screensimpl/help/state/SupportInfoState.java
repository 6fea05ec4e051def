/*
 * Describes the support phone block: the number, whether it is loading, whether it can be dialed
 * and whether it is shown.
 */
package ru.valvonex.client.screensimpl.help.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.processor.Value;

public class SupportInfoState extends ScreenState {

    @Value
    public CharSequence phone;
    @Value
    public boolean isLoading;
    @Value
    public boolean canDial;
    @Value
    public boolean isVisible;

    /**
     * Initial loading state: the block is visible and loading, with no phone and dialing off.
     */
    public SupportInfoState() {
        this.isLoading = true;
        this.isVisible = true;
    }

    public SupportInfoState(SupportInfo supportInfo, boolean canDial) {
        this.phone = supportInfo.phone;
        this.isLoading = false;
        this.canDial = canDial;
        // The block is hidden when the support info has no phone. supportInfo itself must not be
        // null.
        this.isVisible = supportInfo.phone != null;
    }
}
