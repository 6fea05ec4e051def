/*
 * Carries whether the quality tooltip is turned on; unlike the neighbouring states, its field has
 * no @Value mark.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;

public class QualityTooltipState extends ScreenState {

    public boolean isTurned;

    public QualityTooltipState(boolean isTurned) {
        this.isTurned = isTurned;
    }
}
