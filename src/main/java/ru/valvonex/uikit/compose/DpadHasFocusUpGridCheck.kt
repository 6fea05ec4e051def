/*
 * Boolean check that calls the controller's hasFocusUpGrid on every invocation, without caching.
 */
package ru.valvonex.uikit.compose

internal class DpadHasFocusUpGridCheck(
    private val controller: DpadFocusController,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return controller.hasFocusUpGrid()
    }
}
