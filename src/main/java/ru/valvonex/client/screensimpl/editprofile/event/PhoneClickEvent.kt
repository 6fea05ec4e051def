/*
 * Data-free ScreenEvent subclass; its class alone names the click.
 */
package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class PhoneClickEvent : ScreenEvent()
