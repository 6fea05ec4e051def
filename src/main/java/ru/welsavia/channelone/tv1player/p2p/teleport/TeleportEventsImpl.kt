/*
 * Forwards each SDK event to one PeerToPeerEventsListener and converts SDK types into the app's
 * types, so the listener never receives null. A null id becomes an empty string, and a null error
 * becomes a RuntimeException. A null mode becomes UNKNOWN, and null segment data becomes an empty
 * SegmentStat.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.events.TeleportEvents
import com.dorsaren.sdk.model.PeeringMode
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment

import ru.welsavia.channelone.tv1player.p2p.PeerToPeerEventsListener
import ru.welsavia.channelone.tv1player.p2p.SegmentStat
import ru.welsavia.channelone.tv1player.p2p.PeeringMode as PeerToPeerPeeringMode

internal class TeleportEventsImpl(
    var peerToPeerEventsListener: PeerToPeerEventsListener
) : TeleportEvents {

    override fun onError(error: Throwable?) {
        peerToPeerEventsListener.onError(error ?: RuntimeException("Unknown teleport error"))
    }

    override fun onPeerConnected(userId: String?) {
        // An empty string here means the SDK gave no id, so listeners cannot tell it apart from a
        // real empty id.
        peerToPeerEventsListener.onPeerConnected(userId.orEmpty())
    }

    override fun onPeerDisconnected(userId: String?) {
        peerToPeerEventsListener.onPeerDisconnected(userId.orEmpty())
    }

    override fun onPeeringModeChanged(peeringMode: PeeringMode?) {
        peerToPeerEventsListener.onPeeringModeChanged(
            peeringMode?.toValvoroPeeringMode() ?: PeerToPeerPeeringMode.UNKNOWN
        )
    }

    override fun onSegmentLoaded(stat: DownloadStatSegment?) {
        // Download and upload stats both become a SegmentStat through the matching toSegmentStat
        // overload.
        peerToPeerEventsListener.onSegmentLoaded(stat?.toSegmentStat() ?: SegmentStat.createEmptySegmentState())
    }

    override fun onSegmentUploaded(stat: UploadStatSegment?) {
        peerToPeerEventsListener.onSegmentUploaded(stat?.toSegmentStat() ?: SegmentStat.createEmptySegmentState())
    }

    override fun onServerConnected(peerId: String?) {
        peerToPeerEventsListener.onServerConnected(peerId.orEmpty())
    }

}
