/*
 * Builds a TeleportConfig from a TeleportConfigEntry that may be null, filling each missing part
 * with defaults held in this object. The plain segment-type list falls back to a fixed list of
 * file extensions. The grouped segment types go through mapSegmentTypesV2, and the script URL is
 * resolved through an ApiMustacheResolver. Nothing is kept between calls, so map can be called any
 * number of times and in any order.
 */
package ru.welsavia.channelone.tv1player.p2p.mapper

import com.dorsaren.core.SegmentType
import ru.welsavia.channelone.tv1player.api.entries.SegmentTypesV2
import ru.welsavia.channelone.tv1player.api.entries.TeleportConfigEntry
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

/**
 * Маппинг конфигурации P2P плагина
 * @see ru.welsavia.channelone.tv1player.api.entries.TeleportConfigEntry
 */
internal object TeleportConfigMapper {

    /** Типы сегментов по умолчанию */
    private val DEFAULT_SEGMENT_TYPES = listOf(".ts", ".vtt", ".webvtt", ".mp3", ".aac", ".mp4", ".m4s", ".m4v", ".m4a", ".m4v-ttml")

    /** Типы видео сегментов по умолчанию */
    private val DEFAULT_VIDEO_SEGMENTS = listOf("tracks-v")

    /** Типы аудио сегментов по умолчанию */
    private val DEFAULT_AUDIO_SEGMENTS = listOf("tracks-a")

    /** Map сегментов с типами [SegmentType] по умолчанию */
    private val DEFAULT_SEGMENT_TYPES_V2: Map<SegmentType, List<String>> = mapOf(
        SegmentType.AUDIO to DEFAULT_AUDIO_SEGMENTS,
        SegmentType.VIDEO to DEFAULT_VIDEO_SEGMENTS
    )

    /**
     * Маппинг сегментов [SegmentTypesV2] с типами [SegmentType]
     * @param segmentTypesV2 Тип контракта
     *
     * @return [Map] типов [SegmentType] со списками сегментов
     */
    private fun mapSegmentTypesV2(segmentTypesV2: SegmentTypesV2?): Map<SegmentType, List<String>> {
        // если сегменты не заполнены, берем значения по умолчанию
        segmentTypesV2 ?: return DEFAULT_SEGMENT_TYPES_V2

        // Video and audio fall back to the default track names, while caption, mixed and other
        // fall back to empty lists. So a SegmentTypesV2 whose fields are all null yields a
        // five-key map, unlike the two-key default returned when the whole object is null.
        val videoSegments = segmentTypesV2.videoSegmentTypes ?: DEFAULT_VIDEO_SEGMENTS
        val audioSegments = segmentTypesV2.audioSegmentTypes ?: DEFAULT_AUDIO_SEGMENTS
        val captionSegments = segmentTypesV2.captionSegmentTypes ?: emptyList()
        val mixedSegments = segmentTypesV2.mixedSegmentTypes ?: emptyList()
        val otherSegments = segmentTypesV2.otherSegmentTypes ?: emptyList()

        return mapOf(
            SegmentType.VIDEO to videoSegments,
            SegmentType.AUDIO to audioSegments,
            SegmentType.CAPTION to captionSegments,
            SegmentType.MIXED to mixedSegments,
            SegmentType.OTHER to otherSegments
        )
    }

    /**
     * With a null entry the result has a null apiKey, the default extension list, the two-key
     * default map and a null scriptUrl.
     */
    fun map(
        teleportConfigEntry: TeleportConfigEntry?,
        apiMustacheResolver: ApiMustacheResolver? = null
    ) = TeleportConfig(
        apiKey = teleportConfigEntry?.apiKey,
        segmentTypes = teleportConfigEntry?.segmentTypes ?: DEFAULT_SEGMENT_TYPES,
        segmentTypesV2 = mapSegmentTypesV2(
            segmentTypesV2 = teleportConfigEntry?.segmentTypesV2
        ),
        scriptUrl = if (teleportConfigEntry?.scriptUrl == null || apiMustacheResolver == null) {
            // scriptUrl stays null unless both an entry URL and a resolver are given, so calling
            // map with the default resolver argument of null never yields a script URL.
            null
        } else {
            apiMustacheResolver.createValidUrl(teleportConfigEntry.scriptUrl)
        }
    )
}
