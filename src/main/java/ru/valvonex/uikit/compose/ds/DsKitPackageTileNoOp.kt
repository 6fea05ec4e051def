/*
 * Stateless singleton () -> Unit whose invoke does nothing and returns Unit.
 */
package ru.valvonex.uikit.compose.ds

internal object DsKitPackageTileNoOp: () -> Unit {

    override fun invoke() = Unit
}
