/*
 * Wraps a nullable DpadFocusRequester as a no-argument function that returns the same value on
 * every call.
 */
package ru.valvonex.pages.compose

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class FocusRequesterProvider(private val focusRequester: DpadFocusRequester?) :
    () -> DpadFocusRequester? {
    override fun invoke(): DpadFocusRequester? {
        return focusRequester
    }
}
