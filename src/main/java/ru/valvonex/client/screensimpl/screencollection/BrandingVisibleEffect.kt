/*
 * Reports branding visibility from inside a coroutine: each run wraps the flag fixed at
 * construction in a new BrandingVisibleEvent and fires it on the screen.
 */
package ru.valvonex.client.screensimpl.screencollection

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.screens.event.BrandingVisibleEvent

/** Coroutine body that fires `BrandingVisibleEvent` with the given branding flag. */
internal class BrandingVisibleEffect(
    private val screen: CollectionScreen,
    private val hasBranding: Boolean,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val event = BrandingVisibleEvent(hasBranding)
        screen.fireEvent(event)
    }
}
