/*
 * Popup init data that adds no fields of its own to PopupScreenInitData.
 */
package ru.valvonex.models.screen.initdata

class SharingLeaveGroupResultInitData : PopupScreenInitData()
