/*
 * Quick-link click event holding item position and enclosing block position.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

data class QuickLinkItemClickEvent(
    val position: Int,
    val blockPosition: Int
) : ScreenEvent()
