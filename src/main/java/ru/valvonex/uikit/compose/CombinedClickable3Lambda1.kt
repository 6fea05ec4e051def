/*
 * A function object that always returns the DpadFocusRequester passed to its constructor.
 */
package ru.valvonex.uikit.compose

private class CombinedClickable3Lambda1(private val focusRequester: DpadFocusRequester) :
    Function0<Any> {

    override fun invoke(): Any {
        return focusRequester
    }
}
