/*
 * Holds one lazily created, process-wide instance; its preferred player starts as NOT_DEFINED and
 * is returned as-is through PreferredPlayerProvider.
 */
package ru.valvonex.client.player.abtests;

import ru.valvonex.player.adapter.factory.PreferredPlayer;
import ru.valvonex.player.adapter.factory.PreferredPlayerProvider;

public final class AbTestMp4Player implements PreferredPlayerProvider {

    public static volatile AbTestMp4Player sAbTestMp4Player;
    public static final Object LOCK = new Object();

    /**
     * Public and volatile, so a value set from any thread is seen by later getPreferredPlayer()
     * calls.
     */
    public volatile PreferredPlayer mPreferredPlayer = PreferredPlayer.NOT_DEFINED;

    private AbTestMp4Player() {
    }

    public static AbTestMp4Player getInstance() {
        if (sAbTestMp4Player == null) {
            synchronized (LOCK) {
                // Checked again under the lock so that two threads racing past the first check
                // still create only one instance.
                if (sAbTestMp4Player == null) {
                    sAbTestMp4Player = new AbTestMp4Player();
                }
            }
        }
        return sAbTestMp4Player;
    }

    @Override
    public PreferredPlayer getPreferredPlayer() {
        return mPreferredPlayer;
    }
}
