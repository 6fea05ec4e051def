/*
 * Wraps a MediaPlayerAdapter so that the base class records selection, start, stops and errors
 * under the STANDARD_PLAYER label, starting at construction.
 */
package ru.valvonex.client.player.abtests;

import ru.valvonex.player.adapter.MediaPlayerAdapter;
import ru.valvonex.player.adapter.factory.PreferredPlayer;

public class AbTestMp4MediaPlayerAdapter extends BaseAbTestMp4PlayerMediaAdapter<MediaPlayerAdapter> {

    public AbTestMp4MediaPlayerAdapter(final MediaPlayerAdapter adapter) {
        super(adapter);
    }

    @Override
    protected PreferredPlayer getPreferredPlayer() {
        return PreferredPlayer.STANDARD_PLAYER;
    }
}
