/*
 * Holds the three texts the error popup shows: title, subtitle and button label.
 */
package ru.valvonex.client.screensimpl.audioplayer.error

import ru.valvonex.models.screen.state.ScreenState

data class AudioPlayerErrorScreenState(
    val title: String,
    val subtitle: String,
    val buttonText: String,
) : ScreenState()
