/*
 * Declares how the vertical series player picks a localization and subtitle from those available,
 * saves the chosen ids, checks them against the last saved pick and assembles the data for
 * choosing a localization along with the current speed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization

interface VerticalSeriesLocalizationSelector {

    fun pickAppropriateLocalizationAndSubtitle(
        localizations: Array<FlowLocalization>
    ): FlowLocalizationAndSubtitle

    fun saveLanguagePreferences(localizationId: Int?, subtitleId: Int?)

    fun isLastPickedSelectionTheSame(
        currentLocalizationId: Int?,
        currentSubtitleId: Int?
    ): Boolean

    fun collectDataForLocalizationSelection(
        allLocalizations: Array<FlowLocalization>,
        currentPlayerSpeed: PlayerSpeed
    ): FlowLocalizationSelectionData

    companion object
}
