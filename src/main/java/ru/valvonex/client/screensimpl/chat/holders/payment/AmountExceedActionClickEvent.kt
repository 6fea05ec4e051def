package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.screen.state.payment.AmountExceedActionState
import ru.valvonex.utils.Assert

/**
 * The event a tap on an amount-exceed action fires, at the action's position: the error variant of
 * its method's event, as RepeatPlankEventAction and LinkPlankEventAction fire them from the method
 * list, with the account title for a saved method.
 */
internal fun AmountExceedActionState.onClickAction(position: Int): ScreenEvent = when (type) {
    AmountExceedActionState.Type.REPEAT -> ChatEvents.PaymentErrorRepeatEvent(position)
    AmountExceedActionState.Type.IVI_ACCOUNT -> ChatEvents.PaymentErrorMethodIviAccountEvent(position)
    AmountExceedActionState.Type.EXISTING_SBERPAY -> ChatEvents.PaymentErrorMethodExistingSberPayEvent(position, title)
    AmountExceedActionState.Type.EXISTING_SBP -> ChatEvents.PaymentErrorMethodExistingSbpEvent(position, title)
    AmountExceedActionState.Type.EXISTING_BANK_CARD -> ChatEvents.PaymentErrorMethodExistingBankCardEvent(position, title)
    AmountExceedActionState.Type.NEW_SBERPAY -> ChatEvents.PaymentErrorMethodNewSberPayEvent(position)
    AmountExceedActionState.Type.NEW_SBP -> ChatEvents.PaymentErrorMethodNewSbpEvent(position)
    AmountExceedActionState.Type.NEW_BANK_CARD -> ChatEvents.PaymentErrorMethodNewBankCardEvent(position)
    AmountExceedActionState.Type.GOOGLE_PLAY -> ChatEvents.PaymentErrorMethodGooglePlayEvent(position)
    null -> ScreenEvent().also { Assert.fail("Unknown Type in try to fire click!") }
}
