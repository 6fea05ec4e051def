package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Two toggle events count as equal exactly when their isEnabled flags match.
 */
internal val ToggleEnabledEqualityLambda =
    { newEvent: ChatEvents.ToggleEnabledEvent, prevEvent: ChatEvents.ToggleEnabledEvent ->
        newEvent.isEnabled == prevEvent.isEnabled
    }
