/*
 * Like LinkBankCardTemplateState, but bridge and webViewClient are lateinit. Reading either before
 * it is assigned throws UninitializedPropertyAccessException, so both must be set first.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.billing.bankcard.BankCardTemplateBridge
import ru.valvonex.billing.bankcard.BankCardTemplateWebViewClient
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PayByNewBankCardState : ScreenState() {
    @Value
    var redirectUrl: String? = null

    lateinit var bridge: BankCardTemplateBridge
    lateinit var webViewClient: BankCardTemplateWebViewClient
}
