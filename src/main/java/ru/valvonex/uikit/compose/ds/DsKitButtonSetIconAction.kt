/*
 * Callable that, when invoked, asks the given button's parent, if it has one, to lay out again.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.UiKitButton

private class DsKitButtonSetIconAction(private val button: UiKitButton) : () -> Unit {
    override fun invoke() {
        button.parent?.requestLayout()
    }
}
