/*
 * Screen state for an informer: its text, an int color and a visibility flag defaulting to false.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class InformerItemState extends ScreenState {

    @Value public String text;
    @Value public int color;
    @Value public boolean isVisible;
}
