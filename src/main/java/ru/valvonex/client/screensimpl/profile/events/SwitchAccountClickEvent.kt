/*
 * ScreenEvent with no fields; receivers identify it purely by class.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class SwitchAccountClickEvent : ScreenEvent()
