/*
 * Composable function object that renders ButtonCreateChild from a captured click handler, focus
 * requester provider and modifier. The provider is handed over as a function, not a requester, so
 * ButtonCreateChild invokes it.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ButtonCreateChildRecomposeLambda(
    private val onClick: () -> Unit,
    private val provideFocusRequester: () -> DpadFocusRequester?,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonCreateChild(onClick, provideFocusRequester, modifier)
    }
}
