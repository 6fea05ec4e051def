/*
 * Action that calls the back-press handler with its bound controller each time it is invoked.
 */
package ru.valvonex.uikit.compose

internal class DpadBackPressedAction(
    private val onBackPressed: (DpadFocusController) -> Unit,
    private val controller: DpadFocusController,
) : () -> Unit {
    override fun invoke() {
        onBackPressed(controller)
    }
}
