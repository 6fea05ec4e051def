/*
 * Ordered playback speeds, each carrying its Float multiplier.
 */
package ru.valvonex.client.player.audio

enum class AudioPlayerSpeed(
    val speedValue: Float,
) {
    SPEED_1_0(speedValue = 1.0f),
    SPEED_1_25(speedValue = 1.25f),
    SPEED_1_5(speedValue = 1.5f),
    SPEED_2_0(speedValue = 2.0f);

    /**
     * Wraps around: from SPEED_2_0 (ordinal 3), (3 + 1) % 4 = 0 gives SPEED_1_0.
     */
    fun next(): AudioPlayerSpeed = entries[(ordinal + 1) % entries.size]
}
