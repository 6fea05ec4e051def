/*
 * Screen event carrying the title of the programme it concerns.
 */
package ru.valvonex.client.screensimpl.tvchannels.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class ProgramDescriptionIsVisibleEvent(@Value val programTitle: String) : ScreenEvent()
