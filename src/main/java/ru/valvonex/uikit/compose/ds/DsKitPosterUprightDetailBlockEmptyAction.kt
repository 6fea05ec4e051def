/*
 * A shared no-op callback that does nothing and returns Unit.
 */
package ru.valvonex.uikit.compose.ds

internal object DsKitPosterUprightDetailBlockEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
