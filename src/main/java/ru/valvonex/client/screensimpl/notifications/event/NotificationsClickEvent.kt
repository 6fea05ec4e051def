/*
 * Screen event carrying one Int position, marked with the processor's Value annotation.
 */
package ru.valvonex.client.screensimpl.notifications.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class NotificationsClickEvent(
    @Value
    val position: Int
) : ScreenEvent()
