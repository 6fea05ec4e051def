/*
 * Binds a fixed index so invoking it calls onClick with that index.
 */
package ru.valvonex.uikit.compose.ds

internal class ClickLambda(
    private val onClick: (Int) -> Unit,
    private val index: Int,
): () -> Unit {
    override operator fun invoke() {
        onClick(index)
    }
}
