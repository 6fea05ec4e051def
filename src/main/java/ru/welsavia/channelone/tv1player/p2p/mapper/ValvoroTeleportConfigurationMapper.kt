/*
 * Turns a possibly null teleport config entry into a ValvoroTeleportConfiguration whose segment
 * lists are never null. map copies apiKey unchanged, falls back to a default extension list, hands
 * the per-type map to mapSegmentTypesV2 and resolves scriptUrl through the mustache resolver.
 */
package ru.welsavia.channelone.tv1player.p2p.mapper

import com.dorsaren.core.SegmentType
import ru.welsavia.channelone.tv1player.api.entries.SegmentTypesV2
import ru.welsavia.channelone.tv1player.api.entries.TeleportConfigEntry
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

internal object ValvoroTeleportConfigurationMapper {

    /**
     * Flat extension list used when the entry is null or its segmentTypes is null.
     */
    private val DEFAULT_SEGMENT_TYPES = listOf(
        ".ts",
        ".vtt",
        ".webvtt",
        ".mp3",
        ".aac",
        ".mp4",
        ".m4s",
        ".m4v",
        ".m4a",
        ".m4v-ttml"
    )

    private val DEFAULT_VIDEO_SEGMENTS = listOf("tracks-v")
    private val DEFAULT_AUDIO_SEGMENTS = listOf("tracks-a")

    /**
     * Holds only AUDIO and VIDEO keys, so a missing V2 block yields no CAPTION, MIXED or OTHER
     * keys.
     */
    private val DEFAULT_SEGMENT_TYPES_V2 = mapOf(
        SegmentType.AUDIO to DEFAULT_AUDIO_SEGMENTS,
        SegmentType.VIDEO to DEFAULT_VIDEO_SEGMENTS
    )

    private fun mapSegmentTypesV2(segmentTypesV2: SegmentTypesV2?): Map<SegmentType, List<String>> {
        // Without a V2 configuration only the default audio and video track markers are used
        if (segmentTypesV2 == null) {
            return DEFAULT_SEGMENT_TYPES_V2
        }

        // Video and audio fall back to their default track markers, the rest to empty lists
        val videoSegmentTypes = segmentTypesV2.videoSegmentTypes ?: DEFAULT_VIDEO_SEGMENTS
        val audioSegmentTypes = segmentTypesV2.audioSegmentTypes ?: DEFAULT_AUDIO_SEGMENTS

        // A present V2 block always yields all five keys; with only captionSegmentTypes set, VIDEO
        // and AUDIO get tracks-v and tracks-a.
        return mapOf(
            SegmentType.VIDEO to videoSegmentTypes,
            SegmentType.AUDIO to audioSegmentTypes,
            SegmentType.CAPTION to (segmentTypesV2.captionSegmentTypes ?: emptyList()),
            SegmentType.MIXED to (segmentTypesV2.mixedSegmentTypes ?: emptyList()),
            SegmentType.OTHER to (segmentTypesV2.otherSegmentTypes ?: emptyList())
        )
    }

    /**
     * With the default null resolver, scriptUrl comes out null even when the entry has one.
     */
    fun map(
        teleportConfigEntry: TeleportConfigEntry?,
        apiMustacheResolver: ApiMustacheResolver? = null
    ): ValvoroTeleportConfiguration {
        return ValvoroTeleportConfiguration(
            apiKey = teleportConfigEntry?.apiKey,
            segmentTypes = teleportConfigEntry?.segmentTypes ?: DEFAULT_SEGMENT_TYPES,
            segmentTypesV2 = mapSegmentTypesV2(teleportConfigEntry?.segmentTypesV2),
            scriptUrl = teleportConfigEntry?.scriptUrl?.let { scriptUrl ->
                apiMustacheResolver?.createValidUrl(scriptUrl)
            }
        )
    }
}
