/*
 * Screen event carrying position and tabPos, where tabPos defaults to 0.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

class UserlistItemClickEvent @JvmOverloads constructor(
    @JvmField val position: Int,
    @JvmField val tabPos: Int = 0
) : ScreenEvent()
