/*
 * Declares a payload-free screen event whose type alone carries its meaning.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.client.arch.event.ScreenEvent

class ShareClickEvent : ScreenEvent()
