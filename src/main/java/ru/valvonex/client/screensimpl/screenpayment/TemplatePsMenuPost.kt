/*
 * Posts a block to the template view that returns focus to the selected menu item. The index is
 * read when the block runs, and getOrNull skips the request for -1 or an out-of-range index.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.MutableIntState
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.uikit.compose.DpadFocusRequester

private class TemplatePsMenuPost(
    private val templateView: BankCardTemplate,
    private val psMenuItemFocusRequesters: List<DpadFocusRequester>,
    private val psMenuSelectedIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        templateView.post {
            psMenuItemFocusRequesters.getOrNull(psMenuSelectedIndex.intValue)?.requestFocus()
        }
    }
}
