/*
 * Screen state for one content card page, identified only by an int id.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class ContentCardPageState extends ScreenState {

    @Value public int id;
}
