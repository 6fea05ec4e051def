/*
 * Promo visibility event; its fields go index before rowPos, unlike the click.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.event.ScreenEvent

data class PromoItemVisibleEvent(
    val blockId: Int,
    val index: Int,
    val rowPos: Int,
) : ScreenEvent()
