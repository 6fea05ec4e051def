package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Returns the same captured focus requester on every call, acting as a lambda that supplies it on
 * demand.
 */
internal class PaymentScreenExistingSbp11(val focusRequester: DpadFocusRequester) : Function0<DpadFocusRequester> {
    override fun invoke(): DpadFocusRequester = focusRequester
}
