/*
 * Holds four buffer durations in milliseconds, where -1 marks an unset value, and checks them
 * against minimum thresholds. The companion factory builds the all-unset instance that
 * hasNoProperties detects.
 */
package ru.welsavia.channelone.tv1player.player.model

data class LoadControlsProperties(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int
) {

    /**
     * True only when all four fields are -1, so a partly set instance returns false.
     */
    fun hasNoProperties(): Boolean {
        return minBufferMs == -1 &&
                maxBufferMs == -1 &&
                bufferForPlaybackMs == -1 &&
                bufferForPlaybackAfterRebufferMs == -1
    }

    /**
     * Any unset field fails. Otherwise min must be at least 4000, max at least 5000, playback at
     * least 1500, after-rebuffer at least 3000, and max at least min. For example, (4000, 4500,
     * 1500, 3000) fails on max.
     */
    fun isValid(): Boolean = when {
        hasNoProperties() -> false

        minBufferMs == -1 ||
                minBufferMs < 4 * 1000 -> false
        maxBufferMs == -1 ||
                maxBufferMs < 5 * 1000 -> false
        bufferForPlaybackMs == -1 ||
                bufferForPlaybackMs < 1500 -> false

        bufferForPlaybackAfterRebufferMs == -1 ||
                bufferForPlaybackAfterRebufferMs < 3 * 1000 -> false

        maxBufferMs < minBufferMs -> false
        else -> true
    }

    companion object {
        @JvmStatic
        fun createNoPropertiesLoadControl(): LoadControlsProperties {
            return LoadControlsProperties(-1, -1, -1, -1)
        }
    }
}
