/*
 * Playback helpers built on playWhenReady: play and pause only flip that flag, and isPlaying also
 * needs STATE_READY, so buffering reads as not playing.
 */
package ru.valvoro.extensions

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

fun SimpleExoPlayer.isPlaying(): Boolean {
    return playWhenReady && playbackState == Player.STATE_READY
}

fun SimpleExoPlayer.play() {
    playWhenReady = true
}

fun SimpleExoPlayer.pause() {
    playWhenReady = false
}
