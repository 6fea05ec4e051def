/*
 * Chooses which button request to send for a content card, based on HomerParams and the version
 * info. The request goes through the HomerPiviRequester owned by the repository.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.version.VersionData

internal class HomerButtonsRequestFunction(
    private val parameters: HomerParams,
    private val repository: HomerContentCardButtonsRepository,
) : Function<Any, Observable<RequestResult<GetButtonsV1Response>>> {
    @Throws(Exception::class)
    override fun apply(versionData: Any): Observable<RequestResult<GetButtonsV1Response>> {
        // The input must be a VersionData. Only its first part is handed to the requester.
        val versionInfo = (versionData as VersionData).first
        // For example, seasonNumber -1 with contentId 5 asks for the buttons of content 5.
        // seasonNumber 0 asks for season 0 of compilation 5, since only values below zero mean no
        // season.
        val seasonNumber = parameters.seasonNumber
        val contentId = parameters.contentId
        // A negative season number means the buttons belong to the content itself, not to a season
        return if (seasonNumber < 0) repository.mHomerPiviRequester.getButtonsForContent(versionInfo, contentId)
        else repository.mHomerPiviRequester.getButtonsForCompilation(versionInfo, contentId, seasonNumber)
    }
}
