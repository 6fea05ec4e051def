package ru.welsavia.channelone.tv1player.p2p

import android.net.Uri
import com.dorsaren.core.SegmentType
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig

/**
 * Which segments go through the delivery SDK: those whose URL names one of the configured segment
 * types.
 */
class SegmentAcceptor(private val config: TeleportConfig) : (Uri) -> Boolean {
    override fun invoke(uri: Uri): Boolean = config.segmentTypes.any { uri.toString().contains(it) }
}

/**
 * The type of a segment, by the first configured type whose names its path holds; UNKNOWN when
 * none does.
 */
class SegmentTypeGetter(private val config: TeleportConfig) : (Uri) -> SegmentType {
    override fun invoke(uri: Uri): SegmentType =
        uri.path?.let { path ->
            config.segmentTypesV2.entries.firstNotNullOfOrNull { (segmentType, segments) ->
                segmentType.takeIf { segments.any { path.contains(it) } }
            }
        } ?: SegmentType.UNKNOWN
}

/**
 * A segment's key for the delivery SDK: its path alone, so URLs differing only by host or query
 * give the same key.
 */
object UrlCleaner : (Uri) -> String {
    override fun invoke(uri: Uri): String = uri.path ?: ""
}
