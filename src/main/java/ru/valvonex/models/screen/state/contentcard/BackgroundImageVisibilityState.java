/*
 * Holds one background-image visibility flag, initialised to true so it starts visible.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class BackgroundImageVisibilityState extends ScreenState {

    @Value public boolean isVisible = true;
}
