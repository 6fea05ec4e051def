/*
 * Builds DefaultLoadControl instances from buffer durations in milliseconds, passed in directly or
 * taken from a per-device preset in Device. LoadControlSettings groups the same five durations
 * with a flag.
 */
package ru.valvonex.player.adapter

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

@UnstableApi
object LoadControlProvider {

    @UnstableApi
    @JvmStatic
    fun getDefaultExoPlayerLoadControl(
        minBufferMs: Int,
        maxBufferMs: Int,
        bufferForPlaybackMs: Int,
        bufferForPlaybackAfterRebufferMs: Int,
        backBufferDurationMs: Int,
    ): DefaultLoadControl =
        DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 65536))
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
            )
            .setBackBuffer(backBufferDurationMs, backBufferDurationMs > 0)
            .build()

    /**
     * Настройки LoadControl для разных устройств.
     */
    @Suppress("unused")
    enum class Device(
        val minBufferMs: Int,
        val maxBufferMs: Int,
        val bufferForPlaybackMs: Int,
        val bufferForPlaybackAfterRebufferMs: Int,
        val backBufferDurationMs: Int,
    ) {
        CINEMOOD(
            minBufferMs = 30_000,
            maxBufferMs = 40_000,
            bufferForPlaybackMs = 10_000,
            bufferForPlaybackAfterRebufferMs = 8_000,
            backBufferDurationMs = 0,
        );

        // Creates a new LoadControl on every read. For CINEMOOD, playback starts after 10 s are
        // buffered, or 8 s after a rebuffer, and buffering stays between 30 s and 40 s.
        val deviceOnlineLoadControl: LoadControl
            get() = getDefaultExoPlayerLoadControl(
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
                backBufferDurationMs,
            )
    }

    data class LoadControlSettings(
        @JvmField val useMemoryDependsLoadControl: Boolean,
        @JvmField val minBufferMs: Int,
        @JvmField val maxBufferMs: Int,
        @JvmField val bufferForPlaybackMs: Int,
        @JvmField val bufferForPlaybackAfterRebufferMs: Int,
        @JvmField val backBufferDurationMs: Int,
    )
}
