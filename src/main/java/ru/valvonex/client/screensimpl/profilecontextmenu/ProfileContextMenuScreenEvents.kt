/*
 * Groups the three data-free menu click events as singletons, each matched by its class.
 */
package ru.valvonex.client.screensimpl.profilecontextmenu

import ru.valvonex.client.arch.event.ScreenEvent

object ProfileContextMenuScreenEvents {
    object SupportClickEvent : ScreenEvent()
    object SettingsClickEvent : ScreenEvent()
    object AboutServiceClickEvent : ScreenEvent()
}
