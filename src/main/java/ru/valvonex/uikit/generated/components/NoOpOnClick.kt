/*
 * Click callback that does nothing; as an object, it is one shared instance.
 */
package ru.valvonex.uikit.generated.components

internal object NoOpOnClick : () -> Unit {
    override fun invoke() = Unit
}
