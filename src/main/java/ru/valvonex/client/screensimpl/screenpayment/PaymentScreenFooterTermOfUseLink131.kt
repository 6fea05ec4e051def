package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Hands back the captured footer link focus requester on every call, unchanged.
 */
internal class PaymentScreenFooterTermOfUseLink131(val footerLinkFocusRequester: DpadFocusRequester) :
    Function0<DpadFocusRequester> {
    override fun invoke(): DpadFocusRequester = footerLinkFocusRequester
}
