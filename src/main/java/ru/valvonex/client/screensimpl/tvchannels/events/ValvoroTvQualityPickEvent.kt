/*
 * A screen event carrying the picked quality name, with a @Value-annotated backing field.
 */
package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class ValvoroTvQualityPickEvent(
        @field:Value val qualityName: String
) : ScreenEvent()
