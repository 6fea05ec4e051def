/*
 * A trailer visibility callback that accepts the flag and ignores it.
 */
package ru.valvonex.client.screensimpl.contentcard

internal object TrailerVisibilitySink : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = Unit
}
