/*
 * Holds the background video's current position as an int, starting at zero.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class BackgroundVideoProgressState extends ScreenState {

    @Value public int currentPosition;
}
