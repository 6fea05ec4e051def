/*
 * Screen state holding one isSuccess flag, marked @Value.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class ProcessingState extends ScreenState {

    @Value
    public boolean isSuccess;

    /**
     * Leaves isSuccess at its default of false, the same as passing false to the other
     * constructor.
     */
    public ProcessingState() {
    }

    public ProcessingState(final boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
