/*
 * Wraps an ExoPlayerAdapter with the base class's recording callbacks and reports EXO_PLAYER;
 * AbTestMp4Player.wrapMediaAdapter creates it only when that player is chosen.
 */
package ru.valvonex.framework.media.abtests;

import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.player.adapter.factory.PreferredPlayer;

public final class AbTestMp4ExoPlayerAdapter extends BaseAbTestMp4PlayerMediaAdapter<ExoPlayerAdapter> {

    public AbTestMp4ExoPlayerAdapter(ExoPlayerAdapter exoPlayerAdapter) {
        super(exoPlayerAdapter);
    }

    @Override
    protected final PreferredPlayer getPreferredPlayer() {
        return PreferredPlayer.EXO_PLAYER;
    }
}
