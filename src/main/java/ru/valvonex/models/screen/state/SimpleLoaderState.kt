/*
 * A ScreenState subclass that adds no properties or behavior of its own.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SimpleLoaderState : ScreenState()
