/*
 * Focus listener that moves focus off the card template as soon as the template gains it. The new
 * target is the selected payment-system menu item, or the footer link when no item is selected.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.uikit.compose.DpadFocusRequester

private class TemplateFocusChangedListener(
    private val templateView: BankCardTemplate,
    private val psMenuSelectedIndex: MutableIntState,
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    private val footerLinkFocusRequester: DpadFocusRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // The selected index is read when the posted block runs, not when focus arrives.
            templateView.post {
                // A negative index, such as -1 for no selection, sends focus to the footer link
                // instead.
                if (psMenuSelectedIndex.intValue >= 0) {
                    psMenuItemFocusRequesters[psMenuSelectedIndex.intValue].requestFocus()
                } else {
                    footerLinkFocusRequester.requestFocus()
                }
            }
        }
    }
}
