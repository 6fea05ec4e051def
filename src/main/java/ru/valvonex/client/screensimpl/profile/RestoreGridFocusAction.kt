/*
 * Restores the controller's last saved grid focus and returns true in every case, whatever index
 * it is given.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.uikit.compose.DpadFocusController

internal class RestoreGridFocusAction(
    private val dpad: DpadFocusController,
) : (Int?) -> Boolean {

    override fun invoke(index: Int?): Boolean {
        dpad.restoreLastSavedGridFocus()
        return true
    }
}
