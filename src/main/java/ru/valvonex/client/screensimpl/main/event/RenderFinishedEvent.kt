/*
 * Screen event that carries a PagesScreenState, exposed to Java as a field.
 */
package ru.valvonex.client.screensimpl.main.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.PagesScreenState

internal class RenderFinishedEvent(@JvmField val state: PagesScreenState) : ScreenEvent()
