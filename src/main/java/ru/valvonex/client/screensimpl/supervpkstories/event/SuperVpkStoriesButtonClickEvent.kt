/*
 * Screen event carrying the clicked Control, which may be null.
 */
package ru.valvonex.client.screensimpl.supervpkstories.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Control

class SuperVpkStoriesButtonClickEvent(val button: Control?) : ScreenEvent()
