/*
 * Declares an empty singleton object that holds no state or behaviour.
 */
package ru.valvonex.client.screens

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object ScreensHelper
