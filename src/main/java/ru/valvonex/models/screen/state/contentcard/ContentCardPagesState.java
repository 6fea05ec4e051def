/*
 * Holds the array of content card page states plus a flag for whether dots are visible.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class ContentCardPagesState extends ScreenState {

    @Value public ContentCardPageState[] states;
    @Value public boolean isDotsVisible;
}
