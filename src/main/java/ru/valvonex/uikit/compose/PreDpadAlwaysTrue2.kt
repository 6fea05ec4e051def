/*
 * Callback taking no arguments that returns true on every invocation.
 */
package ru.valvonex.uikit.compose

internal class PreDpadAlwaysTrue2: () -> Boolean {
    override fun invoke(): Boolean = true
}
