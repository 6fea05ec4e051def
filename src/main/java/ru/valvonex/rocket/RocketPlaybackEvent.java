/*
 * Pairs a player PlaybackEvent with a hash string in one payload whose two fields are final and
 * set only by the constructor.
 */
package ru.valvonex.rocket;

import ru.valvonex.player.model.PlaybackEvent;

public interface RocketPlaybackEvent {

    class PlaybackPayload {
        public final PlaybackEvent mPlaybackEvent;
        public final String mVerimatrixHash;

        public PlaybackPayload(PlaybackEvent playbackEvent, String verimatrixHash) {
            mPlaybackEvent = playbackEvent;
            mVerimatrixHash = verimatrixHash;
        }
    }
}
