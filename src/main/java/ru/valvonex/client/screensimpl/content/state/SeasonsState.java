/*
 * Holds the season episode tabs, an unavailability message and a continue-watching tab index. It
 * answers visibility questions for the season buttons and for the unavailable stub.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.EpisodesTabState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SeasonsState extends ScreenState {
    @Value public EpisodesTabState[] episodesTabs;
    @Value public String unavailableText;
    /**
     * Defaults to -1 until a tab index is assigned.
     */
    @Value public int continueWatchTabItem = -1;

    public boolean isShowSeasonButton(CharSequence buttonVisible) {
        return episodesTabs != null && buttonVisible != null;
    }

    public boolean isSeasonButtonVisible(CharSequence text) {
        return episodesTabs != null && text != null;
    }


    /**
     * Visible when tabs exist and at least one of the two button titles is non-null; a null
     * argument hides the buttons.
     */
    public boolean isSeasonButtonsVisible(EpisodesButtonsState seasonButtonsState) {
        final boolean buttonVisible = seasonButtonsState != null &&
                (isSeasonButtonVisible(seasonButtonsState.episodesFirstButtonTitle) ||
                 isSeasonButtonVisible(seasonButtonsState.episodesSecondButtonTitle));
        return episodesTabs != null && buttonVisible;
    }

    public boolean isShowUnavailableStub(boolean isAnyErrorState, boolean isReady) {
        // The stub shows only for a ready screen in an error state that has unavailable text and
        // no tabs.
        return unavailableText != null && isReady && isAnyErrorState && episodesTabs == null;
    }
}
