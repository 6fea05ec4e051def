/*
 * Maps an ExoPlayer Format to Low, Middle or High quality by bitrate, with inclusive upper bounds,
 * passing height, width and bitrate along.
 */
package ru.welsavia.channelone.tv1player.mappers

import com.google.android.exoplayer2.Format

import ru.welsavia.channelone.tv1player.entities.Quality

// Thresholds are 600 and 1200 kbit/s, expressed in bit/s
internal fun Format.toQuality(): Quality = when {
    bitrate <= 614400 -> Quality.Low(height, width, bitrate)
    bitrate <= 1228800 -> Quality.Middle(height, width, bitrate)
    else -> Quality.High(height, width, bitrate)
}
