/*
 * Marker screen event with no fields, identified only by its type.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class VerimatrixProfileAboutClickEvent : ScreenEvent()
