/*
 * Composable function object that renders ButtonCertificate with its captured click handler, focus
 * requester provider and modifier. The provider goes on as a function, so ButtonCertificate makes
 * any call to it.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

private class ButtonCertificateRecomposeLambda(
    private val onClick: () -> Unit,
    private val provideFocusRequester: () -> DpadFocusRequester?,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonCertificate(onClick, provideFocusRequester, modifier)
    }
}
