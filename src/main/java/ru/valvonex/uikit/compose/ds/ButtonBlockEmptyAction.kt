/*
 * A single shared action object that does nothing when invoked.
 */
package ru.valvonex.uikit.compose.ds

private object ButtonBlockEmptyAction : () -> Unit {
    override fun invoke() {}
}
