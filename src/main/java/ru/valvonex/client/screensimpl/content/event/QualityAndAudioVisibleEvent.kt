/*
 * Screen event with no data; its type alone carries meaning.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.client.arch.event.ScreenEvent

class QualityAndAudioVisibleEvent : ScreenEvent()
