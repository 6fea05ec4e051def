/*
 * Stores the arguments of one LinkMethodPlank call so that the holder's composable can be run
 * again later with the same method, byError, withSbpSubitems and index.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState

class LinkMethodPlankRecompose(
    private val holder: ChatChoosePaymentMethodHolder,
    private val method: ChatPaymentMethodState,
    private val byError: Boolean,
    private val withSbpSubitems: Boolean,
    private val index: Int,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The saved changed flags are passed through updateChangedFlags with bit 0x1 set.
     */
    override fun invoke(composer: Composer?, force: Int) {
        holder.LinkMethodPlank(
            method, byError, withSbpSubitems, index, composer, updateChangedFlags(changed or 0x1)
        )
    }
}
