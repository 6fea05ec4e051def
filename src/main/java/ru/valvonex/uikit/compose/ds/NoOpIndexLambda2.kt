/*
 * A second do-nothing index callback. Because it is a distinct singleton, it is never equal to
 * NoOpIndexLambda1.
 */
package ru.valvonex.uikit.compose.ds

internal object NoOpIndexLambda2 : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
