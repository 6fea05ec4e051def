/*
 * Screen state listing section items alongside season item states and an int season position,
 * which starts at zero unless set.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.processor.Value;

public final class AllEpisodesPageState extends ScreenState {

    @Value public SectionItemScreenState[] items;

    @Value public SeasonItemState[] seasons;

    @Value public int seasonPosition;
}
