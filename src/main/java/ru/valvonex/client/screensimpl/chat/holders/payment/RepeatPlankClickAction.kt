/*
 * Click handler for the repeat plank; it passes a RepeatPlankEventAction to
 * holder.processOnPlankClick.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment


class RepeatPlankClickAction(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        holder.processOnPlankClick(RepeatPlankEventAction(holder, index))
    }
}
