/*
 * Popup init data for the no-connection screen, with no fields of its own.
 */
package ru.valvonex.models.screen.initdata

class NoConnectionInitData : PopupScreenInitData()
