/*
 * Wraps the position of a season tab, which is set once through the constructor.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SeasonTabPositionState extends ScreenState {

    @Value public int position;

    public SeasonTabPositionState(int position) {
        this.position = position;
    }
}
