package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.`ExoTask$$ExternalSyntheticOutline0`
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.pivi.HomerPiviRequester

/**
 * This class has no scope annotation, unlike the other repositories here. Each injection may
 * therefore get a new instance.
 */
class HomerContentCardButtonsRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mHomerPiviRequester: HomerPiviRequester,
) : Repository<GetButtonsV1Response, HomerParams> {
    override fun request(params: HomerParams): Observable<*> {
        val observable = mVersionInfoProvider.fromVersion()
            .flatMap(HomerButtonsRequestFunction(params, this))
        // The result passes through RxUtils.throwApiExceptionIfNoResult, so callers must handle an
        // error path as well as data.
        return `ExoTask$$ExternalSyntheticOutline0`.m(
            `ExoTask$$ExternalSyntheticOutline0`.`m$2`(observable, observable)
                .compose(RxUtils.throwApiExceptionIfNoResult()),
        )
    }
}
