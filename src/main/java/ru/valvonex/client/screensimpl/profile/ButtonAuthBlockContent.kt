/*
 * Stores the inputs of ButtonAuthBlock as a composable function object that renders it when
 * invoked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.DpadFocusRequester

private class ButtonAuthBlockContent(
    private val onClick: () -> Unit,
    private val isShareSubs: Boolean,
    private val modifier: Modifier,
    private val provideFocusRequester: () -> DpadFocusRequester,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Argument order differs from the constructor: modifier goes first and the share flag goes
        // last.
        ButtonAuthBlock(modifier, onClick, provideFocusRequester, isShareSubs)
    }
}
