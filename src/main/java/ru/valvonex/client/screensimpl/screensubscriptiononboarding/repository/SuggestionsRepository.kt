/*
 * Fetches Hydra onboarding cards for a set of meta-genre ids. After fromVersion emits, the request
 * is built from the ids, a fields parameter that JacksonJsoner derives from CardlistContent, and
 * DefaultParams from the version data. It then runs through requestOneShotAsync with
 * CardlistContent as the result class.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.error.NotInCacheError
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CardlistContent

class SuggestionsRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
) : Repository<Array<CardlistContent>, SuggestionsRepository.Parameters> {

    /**
     * This data class holds an IntArray, so its generated equals and hashCode compare the array by
     * reference, not by contents.
     */
    data class Parameters(val metaGenres: IntArray)

    override fun request(parameters: Parameters): Observable<*> {
        return mVersionProvider.fromVersion()
            .flatMap { versionInfoData ->
                val retrofit = Requester.GENERAL_API.getHydraOnboarding(
                    0,
                    200,
                    parameters.metaGenres,
                    JacksonJsoner.getFieldsParameter(CardlistContent::class.java),
                    DefaultParams(versionInfoData.first)
                )
                ExoTaskRequests.requestOneShotAsync(retrofit, null, CardlistContent::class.java)
            }.filter { it !is NotInCacheError<*> }
    }
}
