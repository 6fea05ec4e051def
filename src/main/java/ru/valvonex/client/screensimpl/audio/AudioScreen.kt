package ru.valvonex.client.screensimpl.audio

import androidx.compose.runtime.compositionLocalOf

/**
 * Falls back to all-zero AudioBlockParams when no enclosing provider sets a value.
 */
val LocalAudioBlockParams = compositionLocalOf { AudioBlockParams() }
