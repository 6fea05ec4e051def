/*
 * Singleton callback taking no arguments that returns true on every call.
 */
package ru.valvonex.uikit.compose

internal object PreDpadAlwaysTrue6: () -> Boolean {
    override fun invoke(): Boolean = true
}
