/*
 * Wraps a focus-requester supplier as its own function object. Each invoke calls the supplier
 * again, and a null result is passed straight through.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class DsKitPosterUprightDetailBlockFocusRequester(
    private val focusRequester: () -> DpadFocusRequester?,
) : () -> DpadFocusRequester? {
    override fun invoke(): DpadFocusRequester? = focusRequester()
}
