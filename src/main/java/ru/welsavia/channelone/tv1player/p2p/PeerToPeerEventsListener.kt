/*
 * Defines the callbacks for peer-to-peer delivery events: errors, server and peer connections,
 * peering mode changes, and segments loaded or uploaded, each segment event carrying a
 * SegmentStat.
 */
package ru.welsavia.channelone.tv1player.p2p

interface PeerToPeerEventsListener {

    /**
     * No-op implementation that ignores every event, usable where no real listener is wanted.
     */
    object Empty : PeerToPeerEventsListener {
        override fun onError(error: Throwable) = Unit

        override fun onPeerConnected(userId: String) = Unit

        override fun onPeerDisconnected(userId: String) = Unit

        override fun onPeeringModeChanged(mode: PeeringMode) = Unit

        override fun onSegmentLoaded(stat: SegmentStat) = Unit

        override fun onSegmentUploaded(stat: SegmentStat) = Unit

        override fun onServerConnected(peerId: String) = Unit
    }

    fun onError(error: Throwable)

    fun onServerConnected(peerId: String)

    fun onPeerConnected(userId: String)

    fun onPeerDisconnected(userId: String)

    fun onPeeringModeChanged(mode: PeeringMode)

    fun onSegmentLoaded(stat: SegmentStat)

    fun onSegmentUploaded(stat: SegmentStat)
}
