/*
 * Screen event carrying an Int position, exposed as a plain Java field.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class VerimatrixProfileMenuClickEvent(@JvmField val position: Int) : ScreenEvent()
