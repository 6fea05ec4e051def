/*
 * Screen events for stepping volume down or up, each carrying an isFromKeyEvent flag.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.event.ScreenEvent

sealed class VolumeChangeEvent: ScreenEvent() {
    class VolumeDownEvent(val isFromKeyEvent: Boolean) : VolumeChangeEvent()
    class VolumeUpEvent(val isFromKeyEvent: Boolean) : VolumeChangeEvent()
}
