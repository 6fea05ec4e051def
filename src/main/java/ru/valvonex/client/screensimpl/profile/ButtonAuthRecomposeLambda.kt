/*
 * Composable function object that renders ButtonAuth with a captured click handler, focus
 * requester provider and modifier. The provider is passed uncalled, so any call to it happens
 * inside ButtonAuth.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ButtonAuthRecomposeLambda(
    private val onClick: () -> Unit,
    private val provideFocusRequester: () -> DpadFocusRequester?,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonAuth(onClick, provideFocusRequester, modifier)
    }
}
