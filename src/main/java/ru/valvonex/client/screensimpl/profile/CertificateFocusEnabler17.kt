/*
 * Returns a supplier that sets canFocus on the captured requester, then returns that requester.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusRequester

internal fun certificateFocusComponent(certificateFocus: DpadFocusRequester): () -> DpadFocusRequester = {
    certificateFocus.apply { canFocus = true }
}
