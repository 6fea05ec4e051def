/*
 * Function object that returns the same DpadFocusRequester it was constructed with on every call.
 */
package ru.valvonex.uikit.compose

internal class FocusRequesterProvider(
    private val focus: DpadFocusRequester,
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester = focus
}
