/*
 * Holds only the error flag of the segmented landing player; the empty constructor leaves hasError
 * false.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SegmentedLandingPlayerState extends ScreenState {

    @Value
    public boolean hasError;

    public SegmentedLandingPlayerState() {
    }

    public SegmentedLandingPlayerState(final boolean hasError) {
        this.hasError = hasError;
    }

}
