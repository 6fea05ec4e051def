/*
 * Screen state wrapping a single TextBadge for a content shield item.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class ContentShieldItemState extends ScreenState {
    @Value public TextBadge badge;
}
