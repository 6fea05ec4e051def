/*
 * Section item carrying two button states, a first and a second, for episodes.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.processor.Value;

public final class AllEpisodesButtonsItemState extends SectionItemScreenState {

    @Value public ButtonItemState episodesFirstButton;

    @Value public ButtonItemState episodesSecondButton;
}
