/*
 * Declares the cast next-video presenter, adding configuration-change and next/stop button
 * callbacks to the player view presenter.
 */
package ru.valvonex.client.material.presenterimpl.cast.nextcontent;

import ru.valvonex.player.view.PlayerViewPresenter;

public interface CastNextContentPresenter extends PlayerViewPresenter {
    void onConfigurationGhanged();

    void onPlayNextButton();

    @Override
    void onStopNextButton();
}
