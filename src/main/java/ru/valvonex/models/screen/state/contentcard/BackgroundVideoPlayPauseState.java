/*
 * Holds one paused flag for the background video, false unless set.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class BackgroundVideoPlayPauseState extends ScreenState {

    @Value public boolean isPaused;
}
