/*
 * Single-flag screen state; the no-argument constructor leaves the flag false, so going on to the
 * next step stays barred until it is set true.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UnsubscribePollNextStepState extends ScreenState {
    @Value
    public boolean canGoToNextStep;

    // Carries only whether the next step is allowed.
    public UnsubscribePollNextStepState() {
    }

    public UnsubscribePollNextStepState(boolean canGoToNextStep) {
        this.canGoToNextStep = canGoToNextStep;
    }
}
