/*
 * Binder wrapper that lets the app's player and listener travel in a command Bundle.
 */
package ru.valvonex.client.player.mediaservice

import android.os.Binder

import androidx.media3.exoplayer.ExoPlayer

class ForegroundAudioSource(
    val exoPlayer: ExoPlayer?,
    val commandCallbackListener: CommandCallbackListener,
) : Binder()
