/*
 * When the bank-card state holds a redirect URL, loads it into the template view; a null URL
 * leaves the view and flag unchanged.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.models.screen.state.payment.PayByNewBankCardState

private class TemplateRedirectHandler(
    private val state: State<PayByNewBankCardState>,
    private val isTemplateReady: MutableState<Boolean>,
): (BankCardTemplate) -> Unit {
    override fun invoke(view: BankCardTemplate) {
        state.value.redirectUrl?.let {
            // Clears the ready flag first, so TemplateFocusEffect will not focus the template
            // until a ready callback sets the flag again.
            isTemplateReady.value = false
            view.loadUrl(it)
        }
    }
}
