/*
 * Turns the app initializer's rocket callback into a coroutine result. onRocket logs whether a
 * Rocket arrived and resumes the suspended getRocket caller with it, or with null.
 */
package ru.valvonex.client.tv.data.channels

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.valvonex.client.appcore.initializer.ForceAppInitializer
import ru.valvonex.logging.L
import ru.valvonex.rocket.Rocket

internal class ChannelsRocketListener(
        private val continuation: Continuation<Rocket?>
) : ForceAppInitializer.OnProvideRocketListener {
    override fun onRocket(rocket: Rocket?) {
        L.d("ChannelsWorker. Rocket is initialized: ${rocket != null}")
        // A second resume of the same continuation throws IllegalStateException, so each listener
        // must receive exactly one onRocket call.
        continuation.resume(rocket)
    }
}
