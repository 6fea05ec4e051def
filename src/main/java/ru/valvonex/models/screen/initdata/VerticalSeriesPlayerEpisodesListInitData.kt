/*
 * Popup input for the vertical series player's episode list. The ids default to -1 and isTrailer
 * defaults to false, while the feed position, title, season fields and watchId stay null until
 * they are set.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class VerticalSeriesPlayerEpisodesListInitData(
        @Value
        var compilationId: Int = -1,
        @Value
        var objectId: Int = -1,
        @Value
        var isTrailer: Boolean = false,
        @Value
        var currentEpisodeId: Int = -1,
        @Value
        var currentEpisodePositionInFeed: Int? = null,
        @Value
        var contentTitle: String? = null,
        @Value
        var seasonNumber: Int? = null,
        @Value
        var seasonId: Int? = null,
        @Value
        var watchId: String? = null,
) : PopupScreenInitData()
