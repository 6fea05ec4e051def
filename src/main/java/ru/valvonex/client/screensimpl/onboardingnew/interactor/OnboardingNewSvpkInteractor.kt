/*
 * Turns the onboarding overlay request into a coroutine Flow of overlay data, bridging RxJava
 * streams. The request stream from the SuperVpk interactor fails when there is no result or a
 * server error occurs. It is then passed through FlowUtils.filterAndMapNotNull. For each overlay
 * and each app version from the version provider, the code reports a read with status "OK" and
 * emits the overlay data. The nested transformLatest calls cancel the inner work whenever a newer
 * overlay or version arrives.
 */
package ru.valvonex.client.screensimpl.onboardingnew.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.appcore.interactor.SuperVpkInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.RequesterNotifications
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay

@BasePresenterScope
class OnboardingNewSvpkInteractor @Inject constructor(
    val spvkInteractor: SuperVpkInteractor,
    val requesterNotifications: RequesterNotifications,
    val versionInfoProvider: VersionInfoProvider.Runner
) {

    /**
     * The cast is unchecked, so a stream of another element type would fail only later, when its
     * elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSvpkOverlayData(): Flow<SuperVpkData> =
        FlowUtils.filterAndMapNotNull(
            // The interactor's untyped stream carries the overlay request results.
            (spvkInteractor
                .doBusinessLogic("onboarding", argument = null) as Observable<RequestResult<SuperVpkOverlay>>)
                .asFlow()
                .throwApiExceptionIfNoResult()
                .throwApiExceptionIfServerError()
        )
            .transformLatest { superVpkData ->
                emitAll(
                    versionInfoProvider.fromVersionFlow()
                        .transformLatest { overlayDataVersion ->
                            val flowFromRequester = requesterNotifications
                                .readSuperVpkRx(
                                    overlayDataVersion.appVersion,
                                    superVpkData.ruleId,
                                    "OK"
                                )
                                .asFlow()
                                .map { superVpkData.data!! }

                            // Each emission of the read notification re-emits the same overlay
                            // data; that data must be non-null, or the !! throws.
                            emitAll(flowFromRequester)
                        }
                )
            }

    companion object
}
