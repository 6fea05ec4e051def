/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package ru.valvonex.uikit.compose.ds

private object DsKitAccountPlankNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
