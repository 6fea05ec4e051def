/*
 * Carries a background video's duration twice: as display text and as an int maximum position.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class BackgroundVideoDurationState extends ScreenState {

    @Value public String durationText;
    @Value public int maxPosition;
}
