/*
 * Receives screen events; what fireEvent does with them is up to implementations.
 */
package ru.valvonex.client.arch.screen

import ru.valvonex.client.arch.event.ScreenEvent

interface AutoSubscriptionBus {
    fun fireEvent(event: ScreenEvent)
}
