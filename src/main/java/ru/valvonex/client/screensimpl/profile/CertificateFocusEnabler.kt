/*
 * Marks the certificate focus requester as focusable and returns that same requester instance to
 * the caller.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class CertificateFocusEnabler(
    private val certificateFocus: DpadFocusRequester,
) : Function0<DpadFocusRequester> {
    override fun invoke(): DpadFocusRequester {
        return certificateFocus.apply {
            canFocus = true
        }
    }
}
