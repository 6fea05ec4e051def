/*
 * Singleton screen event without payload.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.ScreenEvent

data object RetryAudioErrorEvent : ScreenEvent()
