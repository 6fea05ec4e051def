/*
 * Pairs a redirect URL with a bridge and a web-view client. Only redirectUrl carries @Value, and
 * both helper objects are nullable and start null.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.billing.bankcard.BankCardTemplateBridge
import ru.valvonex.billing.bankcard.BankCardTemplateWebViewClient
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class LinkBankCardTemplateState : ScreenState() {
    @Value
    var redirectUrl: String? = null

    var bridge: BankCardTemplateBridge? = null
    var webViewClient: BankCardTemplateWebViewClient? = null
}
