/*
 * ScreenEvent subclass with no payload; only its type marks the show-profiles-on-start click.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class ShowProfilesOnStartClickEvent : ScreenEvent()
