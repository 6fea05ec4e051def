package ru.valvonex.client.screensimpl.screenpayment.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие фокуса на элементе списка методов оплаты
 * @param index позиция выбранного метода оплаты в списке
 *
 */
internal class PaymentPsMenuItemFocusEvent(
    val index: Int
): ScreenEvent()
