/*
 * Wraps a function that returns a DpadFocusRequester and calls it afresh on every invoke,
 * returning whatever it yields.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

private class FocusRequesterGetter(
    private val focusRequester: () -> DpadFocusRequester
) : () -> DpadFocusRequester {

    override fun invoke(): DpadFocusRequester = focusRequester()
}
