/*
 * Singleton ButtonState callback that discards its argument. It suits callers that need no
 * reaction to state changes.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

internal object ButtonsBlockStateIgnored : (UnsubscribeGiftScreen.ButtonState) -> Unit {
    override fun invoke(p1: UnsubscribeGiftScreen.ButtonState) {
        // Default callback: does nothing
    }
}
