/*
 * Wraps an array of creator item states, keeping the reference as given without copying it.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class CreatorsState extends ScreenState {
    @Value
    public CreatorItemState[] creators;

    public CreatorsState(CreatorItemState[] creators) {
        this.creators = creators;
    }
}
