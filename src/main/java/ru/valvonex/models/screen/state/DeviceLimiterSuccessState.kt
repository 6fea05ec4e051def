/*
 * A read-only success flag that is set once through the constructor and is false if not given.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

@StabilityInferred(parameters = 0)
class DeviceLimiterSuccessState(
    @JvmField val isSuccess: Boolean = false,
) : ScreenState()
