/*
 * Lazily created singleton that holds the chosen player and wraps adapters to match it.
 * mPreferredPlayer starts as NOT_DEFINED and is a public volatile field set from outside this
 * class. wrapMediaAdapter wraps an adapter only when its type matches that choice, so under
 * NOT_DEFINED every adapter passes through unchanged. The wrapping adapters call the static record
 * methods at selection, start, stop and error.
 */
package ru.valvonex.framework.media.abtests;

import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.MediaPlayerAdapter;
import ru.valvonex.player.adapter.factory.PreferredPlayer;
import ru.valvonex.player.adapter.factory.PreferredPlayerProvider;

public class AbTestMp4Player implements PreferredPlayerProvider {
    public static final String TAG = AbTestMp4Player.class.getSimpleName();

    private static final Object sLock = new Object();
    private static volatile AbTestMp4Player sAbTestMp4Player = null;

    public static AbTestMp4Player getInstance() {
        // Double-checked locking: the volatile field lets threads skip the lock once set, and the
        // second check inside the lock stops two racing threads from each creating an instance.
        if (sAbTestMp4Player == null) {
            synchronized (sLock) {
                if (sAbTestMp4Player == null) {
                    sAbTestMp4Player = new AbTestMp4Player();
                }
            }
        }
        return sAbTestMp4Player;
    }
    
    private AbTestMp4Player() {
    }

    public volatile PreferredPlayer mPreferredPlayer = PreferredPlayer.NOT_DEFINED;

    public static void recordSelected() {
    }

    public static void recordStarted() {
    }

    public static void recordStopped() {
    }

    public static void recordError() {
    }

    @Override
    public final PreferredPlayer getPreferredPlayer() {
        return mPreferredPlayer;
    }

    /**
     * For example, a MediaPlayerAdapter while EXO_PLAYER is chosen, or any other adapter type, is
     * returned as it came in.
     */
    public final MediaAdapter wrapMediaAdapter(final MediaAdapter adapter) {
        MediaAdapter mediaAdapter = adapter;
        if (adapter instanceof MediaPlayerAdapter) {
            if (mPreferredPlayer == PreferredPlayer.STANDARD_PLAYER) {
                mediaAdapter = new AbTestMp4MediaPlayerAdapter((MediaPlayerAdapter) adapter);
            }
        } else if (adapter instanceof ExoPlayerAdapter) {
            if (mPreferredPlayer == PreferredPlayer.EXO_PLAYER) {
                mediaAdapter = new AbTestMp4ExoPlayerAdapter((ExoPlayerAdapter) adapter);
            }
        }
        return mediaAdapter;
    }

}
