/*
 * ScreenEvent with no data; its class is the whole signal.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class ProfilesPanelVisibleEvent : ScreenEvent()
