/*
 * Immutable tab block state for episodes: episode and season arrays, the current season index, two
 * paid buttons, a subscribe button and a visibility flag for the all-episodes button.
 */
package ru.valvonex.models.screen.state.contentcard;

import androidx.compose.runtime.Immutable;

import ru.valvonex.processor.Value;

@Immutable
public final class EpisodesBlockState extends PapirusTabBlockState {

    @Value public EpisodesBlockItemState[] episodes;
    @Value public SeasonItemState[] seasons;
    @Value public int currentSeasonIndex;
    @Value public ButtonItemState episodesFirstPaidButton;
    @Value public ButtonItemState episodesSecondPaidButton;
    @Value public ButtonItemState subscribeButton;
    @Value public boolean isAllEpisodesButtonVisible;
    @Value public boolean waitingForData = false;
    /**
     * Boxed Integer initialised to 0 rather than left null, as is the next field.
     */
    @Value public Integer indexOfSeason = 0;
    @Value public Integer indexOfEpisodeInSeason = 0;
    @Value public String recomposeKey = "Episodes";
}
