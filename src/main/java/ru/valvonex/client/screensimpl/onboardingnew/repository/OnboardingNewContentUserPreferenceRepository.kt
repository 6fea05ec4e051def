/*
 * Sends the user's content preferences to the server, tagged with the app version from
 * VersionInfoProvider. The reply goes through the API error checks and filterAndMapNotNull before
 * the interactor receives it.
 */
package ru.valvonex.client.screensimpl.onboardingnew.repository

import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils.filterAndMapNotNull
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.ContentUserPreference
import ru.valvonex.modelrepository.VersionInfoProvider

@BasePresenterScope
class OnboardingNewContentUserPreferenceRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val flowRequester: FlowRequester,
) {

    /**
     * The checks sit outside flatMapConcat, so they apply once to the joined stream of every
     * request. The resulting values become isPassed in the interactor.
     */
    fun addPreferences(preferences: ArrayList<ContentUserPreference>) =
        versionInfoProvider
            .fromVersionFlow()
            .flatMapConcat {
                // flatMapConcat starts one request per version value. A later version waits for
                // the previous request's flow to complete rather than cancelling it.
                flowRequester
                    .addContentsUserPreference(it.appVersion, preferences)
            }
            .throwApiExceptionIfNoResult()
            .throwApiExceptionIfServerError()
            .filterAndMapNotNull()
}
