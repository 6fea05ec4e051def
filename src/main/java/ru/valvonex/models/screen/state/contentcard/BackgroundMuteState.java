/*
 * Holds one mute flag for background playback, false unless set.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class BackgroundMuteState extends ScreenState {

    @Value public boolean isMuted;
}
