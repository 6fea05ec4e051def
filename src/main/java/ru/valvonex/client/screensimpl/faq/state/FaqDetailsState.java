/*
 * State for the FAQ list. The no-arg constructor gives the loading state with no details; the
 * array constructor wraps each detail in order and clears loading.
 */
package ru.valvonex.client.screensimpl.faq.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.faq.FaqInfoDetail;
import ru.valvonex.processor.Value;

public class FaqDetailsState extends ScreenState {

    @Value public boolean isLoading;
    @Value public FaqDetailState[] details;

    public FaqDetailsState() {
        isLoading = true;
    }

    public FaqDetailsState(FaqInfoDetail[] details) {
        isLoading = false;
        // An empty array gives a loaded state with zero entries, not a loading one.
        this.details = new FaqDetailState[details.length];
        for (int i = 0; i < details.length; i++) {
            this.details[i] = new FaqDetailState(details[i]);
        }
    }
}
