/*
 * Callback object that hands each received position to the controller's setFocusedPosition.
 */
package ru.valvonex.uikit.compose

internal class FocusedPositionHandler(
    private val controller: DpadFocusController,
) : (DpadFocusedPosition) -> Unit {
    override fun invoke(position: DpadFocusedPosition) {
        controller.setFocusedPosition(position)
    }
}
