/*
 * Declares a singleton object that has no members and holds no state.
 */
package ru.valvonex.client.screensimpl.infinity.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object MiniDramaItemStateFactory
