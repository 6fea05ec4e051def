/*
 * Holds the subtitles as one string plus a visibility flag that starts false.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class SubtitlesItemState extends ScreenState {

    @Value public String subtitles;
    @Value public boolean isVisible;
}
