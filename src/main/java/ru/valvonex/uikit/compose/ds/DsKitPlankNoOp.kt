/*
 * A shared do-nothing () -> Unit, usable wherever a callback is required.
 */
package ru.valvonex.uikit.compose.ds

object DsKitPlankNoOp: () -> Unit {
    override fun invoke() {
    }
}
