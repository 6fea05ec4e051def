/*
 * Calls setFocusUpDownAndScroll with true and the controller's mOnFocusUp, suspending until it
 * returns.
 */
package ru.valvonex.uikit.compose

internal suspend fun DpadFocusController.restoreUpGridFocus() {
    setFocusUpDownAndScroll(true, mOnFocusUp)
}
