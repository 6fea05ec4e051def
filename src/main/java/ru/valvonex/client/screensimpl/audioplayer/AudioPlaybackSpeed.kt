package ru.valvonex.client.screensimpl.audioplayer

import androidx.annotation.StringRes
import ru.valvonex.client.R as RS

/**
 * Declaration order is the cycle used by next(); SPEED_2_0 wraps back to SPEED_1_0.
 */
enum class AudioPlaybackSpeed(
    val speedValue: Float,
    @StringRes val text: Int
) {
    SPEED_1_0(1.0F, RS.string.audioPlaybackSpeed1_0),
    SPEED_1_25(1.25F, RS.string.audioPlaybackSpeed1_25),
    SPEED_1_5(1.5F, RS.string.audioPlaybackSpeed1_5),
    SPEED_2_0(2.0F, RS.string.audioPlaybackSpeed2_0);


    // Return the next element in the enum, wrapping around to the first
    fun next(): AudioPlaybackSpeed = entries[(ordinal + 1) % entries.size]

}
