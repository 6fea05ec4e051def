/*
 * Pairs a localization with a subtitle for playback; either side may be null.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle

data class FlowLocalizationAndSubtitle(
    val localization: FlowLocalization?,
    val subtitle: FlowSubtitle?
)
