/*
 * Wraps a MediaPlayerAdapter with the base class's recording callbacks and reports
 * STANDARD_PLAYER; AbTestMp4Player.wrapMediaAdapter creates it only when that player is chosen.
 */
package ru.valvonex.framework.media.abtests;

import ru.valvonex.player.adapter.MediaPlayerAdapter;
import ru.valvonex.player.adapter.factory.PreferredPlayer;

public final class AbTestMp4MediaPlayerAdapter extends BaseAbTestMp4PlayerMediaAdapter<MediaPlayerAdapter> {

    public AbTestMp4MediaPlayerAdapter(MediaPlayerAdapter mediaPlayerAdapter) {
        super(mediaPlayerAdapter);
    }

    @Override
    protected final PreferredPlayer getPreferredPlayer() {
        return PreferredPlayer.STANDARD_PLAYER;
    }
}
