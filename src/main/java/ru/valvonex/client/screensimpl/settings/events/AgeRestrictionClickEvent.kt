/*
 * A screen event with no fields, used only as a type.
 */
package ru.valvonex.client.screensimpl.settings.events

import ru.valvonex.client.arch.event.ScreenEvent

class AgeRestrictionClickEvent : ScreenEvent()
