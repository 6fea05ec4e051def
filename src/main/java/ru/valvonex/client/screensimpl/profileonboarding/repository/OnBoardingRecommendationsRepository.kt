/*
 * Fetches the onboarding card list for a from..to range. It waits for version data, then sends a
 * request to the general API with that range, the card field set and default params built from the
 * version. It hands the cache manager to the one-shot download helper and lets only successful
 * results through. Parameters is the only input, and the repository keeps no state between calls.
 */
package ru.valvonex.client.screensimpl.profileonboarding.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.ExoTaskRequests
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.cache.ICacheManager

/**
 * Репозиторий загрузки карусели фаворитов, которую предлагаем пользователю в экране онбординга.
 */
class OnBoardingRecommendationsRepository @Inject constructor(
        @JvmField val mVersionProvider: VersionInfoProvider.Runner,
        @JvmField val mCache: ICacheManager
) : Repository<Array<CardlistContent>, OnBoardingRecommendationsRepository.Parameters> {

    /**
     * Параметры запроса к апи:
     *
     * @param from смещение в списке карточек с сервера
     * @param to   конечный индекс в списке карточек с сервера
     */
    data class Parameters(val from: Int, val to: Int)

    /**
     * Any result that is not a SuccessResult is dropped by the final filter, so subscribers get
     * only success values.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<CardlistContent>>> {
        /**
         * flatMap issues a fresh request for every VersionData the provider emits, and uses
         * versionData.first to build DefaultParams.
         */
        val source = mVersionProvider.fromVersion()
                .flatMap { versionData: VersionData ->
                    ExoTaskRequests.requestOneShotAsync(Requester.GENERAL_API.getHydraOnboarding(
                            parameters.from, parameters.to, null,
                            JacksonJsoner.getFieldsParameter(CardlistContent::class.java),
                            DefaultParams(versionData.first)), mCache, CardlistContent::class.java)
                }
        return MapiRequestShapes.withCallSiteErrors(source, source)
                .filter { rr: RequestResult<Array<CardlistContent>> -> rr is SuccessResult<*> }
    }
}
