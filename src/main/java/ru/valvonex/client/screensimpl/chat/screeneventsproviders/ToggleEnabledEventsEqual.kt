package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Two toggle events count as equal when their enabled flags match. All other fields are ignored.
 */
internal object ToggleEnabledEventsEqual : (ChatEvents.ToggleEnabledEvent, ChatEvents.ToggleEnabledEvent) -> Boolean {
    override fun invoke(p1: ChatEvents.ToggleEnabledEvent, p2: ChatEvents.ToggleEnabledEvent): Boolean {
        return p1.isEnabled == p2.isEnabled
    }
}
