/*
 * A callback object whose invoke does nothing, for click slots that need no action.
 */
package ru.valvonex.uikit.compose.custom

internal object DsKitTabsTvEmptyClick : Function0<Unit> {
    override fun invoke() {
        // Ignore.
    }
}
