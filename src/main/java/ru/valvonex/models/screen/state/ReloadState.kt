/*
 * Declares a ScreenState subtype with no fields of its own.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ReloadState : ScreenState()
