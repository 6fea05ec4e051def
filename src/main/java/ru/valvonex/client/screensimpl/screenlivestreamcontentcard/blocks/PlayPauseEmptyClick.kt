/*
 * A single shared no-op callback whose invoke does nothing.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

private object PlayPauseEmptyClick : () -> Unit {

    override fun invoke() {}
}
