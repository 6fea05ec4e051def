/*
 * ScreenEvent carrying an immutable position marked with the processor's @Value annotation.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class TileClickEvent(
        @Value val position: Int
) : ScreenEvent()
