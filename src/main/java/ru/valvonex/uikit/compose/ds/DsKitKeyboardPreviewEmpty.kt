/*
 * Shared no-op click callback; invoking it does nothing and returns Unit.
 */
package ru.valvonex.uikit.compose.ds

internal data object DsKitKeyboardPreviewEmpty : () -> Unit {
    override fun invoke() = Unit
}
