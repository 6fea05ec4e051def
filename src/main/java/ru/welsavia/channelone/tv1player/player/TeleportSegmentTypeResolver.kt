/*
 * Maps a URI to a SegmentType by searching its path for the marks listed per type in
 * segmentTypesV2, falling back to UNKNOWN.
 */
package ru.welsavia.channelone.tv1player.player

import android.net.Uri
import com.dorsaren.core.SegmentType
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig

internal class TeleportSegmentTypeResolver(
    private val teleportConfig: TeleportConfig
) : (Uri) -> SegmentType {

    override fun invoke(uri: Uri): SegmentType {
        val path = uri.path ?: return SegmentType.UNKNOWN
        // The first type in iteration order with a matching mark wins, so the entry order settles
        // overlapping marks.
        teleportConfig.segmentTypesV2.forEach { (type, marks) ->
            marks.forEach { mark ->
                if (path.contains(mark)) return type
            }
        }
        return SegmentType.UNKNOWN
    }
}
