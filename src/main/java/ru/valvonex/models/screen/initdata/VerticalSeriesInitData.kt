/*
 * Screen input for the vertical series screen that carries no data.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class VerticalSeriesInitData : ScreenInitData()
