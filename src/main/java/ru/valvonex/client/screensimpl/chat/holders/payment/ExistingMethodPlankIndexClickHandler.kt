/*
 * Plank click callback that builds a new ExistingMethodPlankIndexClick for the same holder and
 * index and passes it to processOnPlankClick, rather than firing the event itself.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

internal class ExistingMethodPlankIndexClickHandler(
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
): () -> Unit {
    override fun invoke() {
        holder.processOnPlankClick(
            ExistingMethodPlankIndexClick(
                holder = holder,
                index = index
            )
        )
    }
}
