/*
 * Reports a range of episode positions becoming visible or hidden, together with the episode
 * states array; every field is final.
 */
package ru.valvonex.client.screensimpl.content.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.screen.state.EpisodeState;
import ru.valvonex.utils.Assert;

public class EpisodesVisibleScreenEvent extends ScreenEvent {
    public final int fromPosition;
    public final int toPosition;
    public final EpisodeState[] episodeStates;
    public final boolean isVisible;

    public EpisodesVisibleScreenEvent(EpisodeState[] episodeStates, int fromPosition, int toPosition, boolean isVisible) {
        // Same range rule as the content list event: both ends non-negative and from not above to,
        // so 2 to 5 passes and 5 to 2 fails.
        Assert.assertTrue(fromPosition >= 0);
        Assert.assertTrue(toPosition >= 0);
        Assert.assertTrue(fromPosition <= toPosition);
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.episodeStates = episodeStates;
        this.isVisible = isVisible;
    }
}
