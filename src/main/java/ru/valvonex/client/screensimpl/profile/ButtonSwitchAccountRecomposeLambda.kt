/*
 * Composable function object that renders ButtonSwitchAccount with a captured click handler, focus
 * requester provider and modifier. The provider is not called here, so obtaining the requester is
 * left to ButtonSwitchAccount.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ButtonSwitchAccountRecomposeLambda(
    private val onClick: () -> Unit,
    private val provideFocusRequester: () -> DpadFocusRequester?,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonSwitchAccount(onClick, provideFocusRequester, modifier)
    }
}
