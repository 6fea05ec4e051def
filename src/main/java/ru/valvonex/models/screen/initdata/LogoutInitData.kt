/*
 * Popup data for logout; @JvmOverloads gives Java a no-argument constructor that sets isFromWiW to
 * false.
 */
package ru.valvonex.models.screen.initdata

class LogoutInitData @JvmOverloads constructor(val isFromWiW: Boolean = false) : PopupScreenInitData()
