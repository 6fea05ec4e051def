/*
 * Accepts any ScreenEvent and ignores it, giving previews an event sink that does nothing.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult

import ru.valvonex.client.arch.event.ScreenEvent

internal object PreviewEventHandler: (ScreenEvent)->Unit{
    override fun invoke(event: ScreenEvent) {

    }
}
