/*
 * A single mutable flag saying whether the close control is shown, false by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

@StabilityInferred(parameters = 0)
class DeviceLimiterCloseState(
    @JvmField var isCloseShown: Boolean = false,
) : ScreenState()
