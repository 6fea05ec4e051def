/*
 * Popup init data that requires a non-null title and subtitle for the VPN screen.
 */
package ru.valvonex.models.screen.initdata

class VpnInitData(
    val title: String,
    val subtitle: String,
) : PopupScreenInitData()
