package ru.valvonex.client.screensimpl.screenpayment

import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Supplies the captured Google Play menu item focus requester each time it is called, unchanged.
 */
internal class PaymentScreenGooglePlayMethod111(val googlePlayMenuItemFocusRequester: DpadFocusRequester) : Function0<DpadFocusRequester> {
    override fun invoke(): DpadFocusRequester = googlePlayMenuItemFocusRequester
}
