/*
 * Sends a list of content user preferences to the general API once version data is available. The
 * list is turned into a JSON array string, and DefaultParams is built from the version data's
 * first value before the request runs.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentUserPreference
import ru.valvonex.models.version.VersionData

class OnboardingContentUserPreferenceRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner
) : Repository<Boolean, OnboardingContentUserPreferenceRepository.Parameters> {

    /**
     * Nothing is sent until fromVersion emits. If it emits more than once, flatMap sends one
     * modification request per emission.
     */
    override fun request(requestParameters: Parameters): Observable<*> {
        return mVersionInfoProvider.fromVersion()
            .flatMap { versionInfoData: VersionData ->
                val data = Jsoner.toArray(
                    requestParameters.contents.toTypedArray(),
                    false,
                    true
                ).toString()
                val retrofitRequest =
                    Requester.GENERAL_API.modifyContentUserPreference(
                        data,
                        DefaultParams(
                            versionInfoData.first
                        )
                    )

                ExoTaskRequests.requestOneShotAsync(retrofitRequest, true)
            }
    }

    /**
     * Holds every preference to submit in a single call.
     */
    data class Parameters(val contents: List<ContentUserPreference>)
}
