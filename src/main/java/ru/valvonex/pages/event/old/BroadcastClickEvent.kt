/*
 * Click event carrying a Type plus the item position and its block position.
 */
package ru.valvonex.pages.event.old

import ru.valvonex.client.screens.event.ScreenEvent

data class BroadcastClickEvent(val type: Type, var position: Int, var blockPosition: Int) : ScreenEvent()
