/*
 * A ScreenEvent subclass with no payload, so its type alone identifies the click.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class ActionButtonClickEvent : ScreenEvent()
