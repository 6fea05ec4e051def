/*
 * Fetches one button set for a compilation, either main buttons or season buttons, once per app
 * version the version provider emits. flatMapConcat starts each version's request only after the
 * previous one's flow has completed, so responses keep version order. A server error is thrown as
 * an API exception before the results are filtered and mapped by filterAndMapNotNull.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.pivi.HomerPiviRequesterV2

@BasePresenterScope
class HomerRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val homerPiviRequesterV2: HomerPiviRequesterV2,
) {
    /**
     * For example, type SEASONS with seasonNumber 3 sends seasonNumber 3 and positions [1].
     */
    fun getButtonsV2(
        id: Int,
        seasonNumber: Int,
        type: HomerButtonsInteractor.ButtonsType
    ): Flow<GetButtonsV2Response> {
        return versionInfoProvider
            .fromVersionFlow()
            .flatMapConcat { version ->
                // Main buttons are requested with 0, season buttons with 1
                val seasons = when (type) {
                    // The when is used as a value, so it must cover every ButtonsType; a new type
                    // fails to compile until it gets a flag here.
                    HomerButtonsInteractor.ButtonsType.MAIN -> intArrayOf(0)
                    HomerButtonsInteractor.ButtonsType.SEASONS -> intArrayOf(1)
                }
                // seasons goes as the positions, carrying only the button-type flag.
                homerPiviRequesterV2.getButtonsV2(
                    appVersion = version.appVersion,
                    compilationId = id,
                    seasonNumber = seasonNumber,
                    positions = seasons
                )
            }
            .throwApiExceptionIfServerError()
            .filterAndMapNotNull()
    }
}
