/*
 * Screen input for the vertical series player: compilationId defaults to -1, and episodeId and
 * watchTime default to null.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class VerticalSeriesPlayerInitData(
    @Value
    var compilationId: Int = -1,
    @Value
    var episodeId: Int? = null,
    @Value
    var watchTime: Int? = null
) : ScreenInitData()
