/*
 * Builds a DefaultTrackSelector whose parameters allow several adaptive selections at once and can
 * cap video and audio bitrate.
 */
package ru.valvonex.player.adapter

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection

@UnstableApi
class IviTrackSelector(
    context: Context,
    adaptiveTrackSelectionFactory: ExoTrackSelection.Factory,
    maxVideoBitrate: Int? = null,
    maxAudioBitrate: Int? = null,
) : DefaultTrackSelector(context, adaptiveTrackSelectionFactory) {

    init {
        setParameters(DefaultTrackSelector.Parameters.Builder(context).apply {
            setAllowMultipleAdaptiveSelections(true)
            // A null limit leaves the builder's default in place, and a given value caps bitrate
            // in bits per second.
            maxVideoBitrate?.let { setMaxVideoBitrate(it) }
            maxAudioBitrate?.let { setMaxAudioBitrate(it) }
        }.build())
    }
}
