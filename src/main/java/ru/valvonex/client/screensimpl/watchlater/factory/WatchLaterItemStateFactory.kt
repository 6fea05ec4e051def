/*
 * Declares an empty class whose only member is an empty companion object.
 */
package ru.valvonex.client.screensimpl.watchlater.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class WatchLaterItemStateFactory {
    companion object
}
