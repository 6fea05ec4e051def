/*
 * ScreenEvent without payload; its class is the only information it carries.
 */
package ru.valvonex.client.screensimpl.profile.events

import ru.valvonex.client.arch.event.ScreenEvent

class LogoutStartedEvent : ScreenEvent()
