/*
 * Its invoke does nothing; it is used where no long click applies.
 */
package ru.valvonex.uikit.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
