/*
 * A module-wide action object that does nothing when invoked.
 */
package ru.valvonex.uikit.compose.ds

internal object DsKitNotificationEmptyAction : () -> Unit {
    override fun invoke() {}
}
