/*
 * A focus callback object that discards every focus change it receives.
 */
package ru.valvonex.uikit.compose.custom

internal object DsKitTabsTvFocusIgnore : Function1<Boolean, Unit> {
    override fun invoke(isFocused: Boolean) {
        // Ignore.
    }
}
