/*
 * Holds the input for the vertical series player's language popup: content and compilation ids,
 * selected audio and subtitle types, playback speed and a watch id. All fields default to null or
 * false.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.processor.Value

class VerticalSeriesPlayerLanguageInitData(
    @Value var contentId: Int? = null,
    @Value var compilationId: Int? = null,
    @Value var title: String? = null,
    @Value var uiPosition: Int? = null,
    @Value var selectedLocalizationTypeId: Int? = null,
    @Value var selectedSubtitleTypeId: Int? = null,
    @Value var contentPaidTypes: Array<String>? = null,
    @Value var playbackSpeed: Int? = null,
    @Value var playbackSpeedEnabled: Boolean = false,
    @Value var watchId: String? = null,
    val localizations: Array<FlowLocalization>? = null
) : PopupScreenInitData()
