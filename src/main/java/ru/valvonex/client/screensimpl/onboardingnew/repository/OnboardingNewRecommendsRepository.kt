/*
 * Loads light collection items for onboarding recommendations. It asks the server with the current
 * app version plus the caller's id and cookie, then checks each reply for API errors.
 */
package ru.valvonex.client.screensimpl.onboardingnew.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider

@BasePresenterScope
class OnboardingNewRecommendsRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val flowRequester: FlowRequester,
) {

    /**
     * flatMapLatest cancels an unfinished request when a new version value arrives. Unlike
     * addPreferences, the checks and filterAndMapNotNull run inside, once per request. The id and
     * cookie are forwarded unchanged.
     */
    fun getRecommendations(id: Int, cookie: String) =
        versionInfoProvider
            .fromVersionFlow()
            .flatMapLatest { currentVersion ->
                flowRequester
                    .getLightCollectionItems(
                        currentVersion.appVersion,
                        id,
                        cookie,
                    )
                    .throwApiExceptionIfNoResult()
                    .throwApiExceptionIfServerError()
                    .filterAndMapNotNull()
            }
}
