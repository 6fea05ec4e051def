package ru.valvonex.models.screen.state.contentcard;

import androidx.compose.runtime.Stable;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * Marked stable for Compose, which may skip recomposition when equal instances are passed.
 */
@Stable
public final class ButtonItemState extends ScreenState {

    @Value public String title;
    @Value public String subtitle;
    @Value public String discountPrice;
    @Value public int icon;
    @Value public String iconName;
    @Value public String recomposeKey;
    /** Set on the subscribe button of episodes that are still to come. */
    @Value public boolean isFuture;
}
