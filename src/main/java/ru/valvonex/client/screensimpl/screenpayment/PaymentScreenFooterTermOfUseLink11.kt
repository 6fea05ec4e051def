package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Sets focus moves from the terms-of-use link: left and start are cancelled so focus stays put,
 * and up goes to the last menu requester, so an empty list makes last() throw.
 */
internal class PaymentScreenFooterTermOfUseLink11(val psMenuItemFocusRequesters: List<DpadFocusRequester>) :
    Function1<FocusProperties, Unit> {
    override fun invoke(it: FocusProperties) = it.run {
        left = FocusRequester.Cancel
        start = FocusRequester.Cancel
        up = psMenuItemFocusRequesters.last().nativeFocusRequester()
    }
}
