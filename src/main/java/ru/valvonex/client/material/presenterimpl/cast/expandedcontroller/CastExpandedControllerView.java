package ru.valvonex.client.material.presenterimpl.cast.expandedcontroller;

import ru.valvonex.player.view.IPlayerView;

/**
 * The expanded cast controller's view: the player view with the next and play/pause buttons, the
 * seek bar with the position text and the duration text.
 */
public interface CastExpandedControllerView extends IPlayerView {

    void showPlayNextButton();

    void hidePlayNextButton();

    void hidePlayPauseButton();

    /**
     * progress in seek bar units, currentTime in seconds for the position text.
     */
    void applySeekbarPos(int progress, int currentTime);

    void applyDurationText(String value, int maxValue);
}
