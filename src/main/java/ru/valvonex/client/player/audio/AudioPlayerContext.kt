/*
 * Lists the places audio playback can run in, plus a NONE value.
 */
package ru.valvonex.client.player.audio

enum class AudioPlayerContext {
    NONE,
    FULLSCREEN_AUDIO,
    MINI_AUDIO,
    BACKGROUND,
}
