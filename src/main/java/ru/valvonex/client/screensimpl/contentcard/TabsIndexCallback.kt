/*
 * Accepts a tab index and ignores it, for callers that require such a callback.
 */
package ru.valvonex.client.screensimpl.contentcard

internal object TabsIndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
