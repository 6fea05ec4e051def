/*
 * An action to pass where a callback is required but should do nothing.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

internal object TimeOnlineNoAction: () -> Unit {

    override fun invoke() {
        // no-op
    }
}
