/*
 * A plain ScreenEvent with no payload, so handlers match it purely by class.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class GoToContentEvent : ScreenEvent()
