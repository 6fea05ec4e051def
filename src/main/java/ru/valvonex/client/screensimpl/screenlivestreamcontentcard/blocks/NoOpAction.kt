/*
 * A shared callback that does nothing, for places that need a no-argument action.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
