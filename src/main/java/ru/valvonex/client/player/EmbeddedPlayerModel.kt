/*
 * Describes what an embedded player should play and how: an array of streams, each with its
 * container, DRM type and URLs, plus retry, buffering, track-selection and playback options.
 * Nested types group the buffer, track-selection and metadata settings. Only shouldStartWhenReady,
 * seekToPositionMs and isMuted can be changed after construction.
 */
package ru.valvonex.client.player

/**
 * The generated equals and hashCode compare playerStreamArray by reference, so two models whose
 * stream arrays hold equal streams but are separate arrays are not equal.
 */
data class EmbeddedPlayerModel(
        val playerStreamArray: Array<PlayerStream>,
        val oneTryTimeoutSec: Int = 30,
        val numberOfTries: Int = 5,
        val shouldClip: Boolean = true,
        val shouldRepeat: Boolean = false,
        var shouldStartWhenReady: Boolean = true,
        var seekToPositionMs: Long = 0,
        var isMuted: Boolean = false,
        val customCacheKey: String? = null,
        val isLive : Boolean = false,
        val initialBitrate: Long = -1,
        val shouldBlacklistLowQualities: Boolean = false,
        val trackSelectionParams: TrackSelectionParams? = null,
        val bufferParams: BufferParams? = null,
        val useExtendedReleaseTimeout: Boolean = false,
        val useCacheAwareTrackSelection: Boolean = false,
        val handleAudioBecomingNoisy: Boolean = true,
        val itemMetadata: ItemMetadata? = null,
        val wasPausedByUser: Boolean = false
) {

    /** What the item that plays is: its title, subtitle and poster. */
    data class ItemMetadata(
            val title: String?,
            val subtitle: String?,
            val posterUrl: String?
    )

    data class BufferParams(
            val bufferForPlaybackMs: Int,
            val bufferForPlaybackAfterRebufferMs: Int
    )

    data class TrackSelectionParams(
            val minDurationForQualityIncreaseMs: Int,
            val maxDurationForQualityDecreaseMs: Int,
            val minDurationToRetainAfterDiscardMs: Int,
            val bandwidthFraction: Float
    )

    data class PlayerStream(
            val originalContentFormat: String,
            val container: Container,
            val drmType: DrmType,
            val licenseUrl: String?,
            val url: String?,
            val subtitlesUrl: String? = null,
            val uniqueDrmKeyId: String? = null,
            val startTimeMs: Long = 0,
            val endTimeMs: Long = Long.MIN_VALUE
    ) {
        companion object
    }

    enum class Container {
        NONE, MP4, DASH, HLS
    }

    enum class DrmType {
        NONE, MDRM, PLAYREADY
    }

    companion object {
        /**
         * Passes no streams, zero for the timeout and tries, and false for shouldClip. Every other
         * field keeps its default, so shouldStartWhenReady is still true.
         */
        fun empty() = EmbeddedPlayerModel(arrayOf(), 0, 0, false)
    }
}
