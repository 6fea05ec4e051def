/*
 * Player state for a segmented landing, holding only an error flag.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class SegmentedLandingPlayerState extends ScreenState {
    @Value
    public boolean hasError;
}
