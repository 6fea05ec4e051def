/*
 * An index callback that ignores its argument and does nothing.
 */
package ru.valvonex.uikit.compose.ds

internal object NoOpIndexLambda1 : (Int) -> Unit {
    /**
     * Any index is accepted and dropped.
     */
    override fun invoke(index: Int) {}
}
