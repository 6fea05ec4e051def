/*
 * Stores the state and flags of one MethodsDivider call so that the holder can run that composable
 * again with the same state.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState

class MethodsDividerRecompose(
    private val holder: ChatChoosePaymentMethodHolder,
    private val state: ChatChoosePaymentMethodState,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Bit 0x1 is set on the saved flags before updateChangedFlags.
     */
    override fun invoke(composer: Composer?, force: Int) {
        holder.MethodsDivider(state, composer, updateChangedFlags(changed or 0x1))
    }
}
