/*
 * Converts SDK statistics, segment stats and enums into the app's p2p model, and converts the
 * app's stat type into the SDK's. The callback and event adapters call these mappers. A missing
 * source, mode or traffic block falls back to an UNKNOWN constant or an empty object instead of
 * passing null on.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.events.Source
import com.dorsaren.sdk.model.PeeringMode
import com.dorsaren.sdk.model.StatType
import com.dorsaren.sdk.model.Stats
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment

import ru.welsavia.channelone.tv1player.p2p.PeerToPeerStats
import ru.welsavia.channelone.tv1player.p2p.SegmentStat
import ru.welsavia.channelone.tv1player.p2p.Traffic
import ru.welsavia.channelone.tv1player.p2p.PeeringMode as PeerToPeerPeeringMode
import ru.welsavia.channelone.tv1player.p2p.StatType as PeerToPeerStatType

/**
 * A missing source or peering mode falls back to UNKNOWN, and the url is copied as is. For
 * example, a segment with source CDN and no mode gives Source.CDN with PeeringMode.UNKNOWN.
 */
internal fun DownloadStatSegment.toSegmentStat(): SegmentStat =
    SegmentStat(
        url = b.f,
        source = b?.l?.toValvoroSource() ?: ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN,
        peeringMode = b?.j?.toValvoroPeeringMode() ?: PeerToPeerPeeringMode.UNKNOWN
    )

/**
 * Uses the same mapping as the download overload, applied to upload segments.
 */
internal fun UploadStatSegment.toSegmentStat(): SegmentStat =
    SegmentStat(
        url = b.f,
        source = b?.l?.toValvoroSource() ?: ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN,
        peeringMode = b?.j?.toValvoroPeeringMode() ?: PeerToPeerPeeringMode.UNKNOWN
    )

/**
 * This runs in the opposite direction to the other mappers, from the app's StatType to the SDK's,
 * matching constants by name.
 */
internal fun getStatTypeByValvoroStatType(valvoroStatType: PeerToPeerStatType): StatType {
    return when (valvoroStatType) {
        PeerToPeerStatType.FULL -> StatType.FULL
        PeerToPeerStatType.FROM_LAST_CHECKPOINT -> StatType.FROM_LAST_CHECKPOINT
    }
}

internal fun PeeringMode.toValvoroPeeringMode(): PeerToPeerPeeringMode =
    when (this) {
        PeeringMode.OFF -> PeerToPeerPeeringMode.OFF
        PeeringMode.DOWNLOAD -> PeerToPeerPeeringMode.DOWNLOAD
        PeeringMode.UPLOAD -> PeerToPeerPeeringMode.UPLOAD
        PeeringMode.FULL -> PeerToPeerPeeringMode.FULL
    }

private fun Source.toValvoroSource(): ru.welsavia.channelone.tv1player.p2p.Source =
    when (this) {
        Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
        Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
    }

internal fun Stats.toValvoroStats(): PeerToPeerStats {
    // Each missing traffic block becomes Traffic.createEmptyObject(), so cdn, pdn and upload each
    // get an object, while aggregationTime is copied unchanged.
    return PeerToPeerStats(
        aggregationTime = d,
        cdn = a?.toValvoroTraffic() ?: Traffic.createEmptyObject(),
        pdn = b?.toValvoroTraffic() ?: Traffic.createEmptyObject(),
        upload = c?.toValvoroTraffic() ?: Traffic.createEmptyObject()
    )
}
internal fun com.dorsaren.sdk.model.stat.Traffic.toValvoroTraffic(): Traffic {
    // Copies the fields by position: a to size, b to count, c to time and d to speed.
    return Traffic(
        size = a,
        count = b,
        time = c,
        speed = d
    )
}
