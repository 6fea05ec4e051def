/*
 * Treats two toggle events as equal whenever their isEnabled flags match, so true followed by true
 * counts as equal.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal object ToggleEnabledEventsEqual : (ChatEvents.ToggleEnabledEvent, ChatEvents.ToggleEnabledEvent) -> Boolean {
    override fun invoke(previous: ChatEvents.ToggleEnabledEvent, current: ChatEvents.ToggleEnabledEvent): Boolean {
        return previous.isEnabled == current.isEnabled
    }
}
