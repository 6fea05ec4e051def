/*
 * Wraps an ExoPlayerAdapter so that the base class records selection, start, stops and errors
 * under the EXO_PLAYER label.
 */
package ru.valvonex.client.player.abtests;

import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.player.adapter.factory.PreferredPlayer;

public class AbTestMp4ExoPlayerAdapter extends BaseAbTestMp4PlayerMediaAdapter<ExoPlayerAdapter> {

    public AbTestMp4ExoPlayerAdapter(final ExoPlayerAdapter adapter) {
        super(adapter);
    }

    @Override
    protected PreferredPlayer getPreferredPlayer() {
        return PreferredPlayer.EXO_PLAYER;
    }
}
