/*
 * Click event for a promo item; position and blockPosition can be changed after creation.
 */
package ru.valvonex.pages.event.old

import ru.valvonex.client.screens.event.ScreenEvent

data class PromoClickEvent(var position: Int, var blockPosition: Int) : ScreenEvent()
