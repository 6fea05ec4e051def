/*
 * Adapts the SDK stats callback to the app's own stats callback, converting each delivered Stats
 * with toValvoroStats.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.interfaces.StatsCallback
import com.dorsaren.sdk.model.Stats

import ru.welsavia.channelone.tv1player.p2p.PeerToPeerStats
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerStatsCallback

internal class StatsCallbacksImpl(
    val peerToPeerStatsCallback: PeerToPeerStatsCallback
) : StatsCallback {

    override fun onStatsReady(stats: Stats?) {
        // A null Stats still reaches the listener, as wrongTeleportStats.
        peerToPeerStatsCallback.onStatsReady(stats?.toValvoroStats() ?: PeerToPeerStats.wrongTeleportStats())
    }

}
