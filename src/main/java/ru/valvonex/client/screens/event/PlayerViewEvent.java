/*
 * Screen event that hands an ExoPlayer PlayerView to its receiver through a public field set at
 * construction.
 */
package ru.valvonex.client.screens.event;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.valvonex.client.arch.event.ScreenEvent;

public class PlayerViewEvent extends ScreenEvent {

    public PlayerView playerView;

    public PlayerViewEvent(PlayerView playerView) {
        this.playerView = playerView;
    }
}
