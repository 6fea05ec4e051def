/*
 * Builds request flows for pages, collections and catalogues, each keyed to the app version
 * stream. Every method maps versionProvider.fromVersionFlow() through flatMapMerge into requester
 * calls that are given data.appVersion. getPage also nests a country lookup built on the cache.
 * The catalogue methods unwrap each RequestResult with get() and emit bare arrays. No state is
 * kept between calls beyond the injected collaborators.
 */
package ru.valvonex.modelrepository.rx

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPage
import ru.valvonex.models.papirus.collection.CollectionPage
import ru.valvonex.models.papirus.page.ClientPageResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.CountryRepositoryImpl
import ru.valvonex.pivi.PapirusPiviRequester
import ru.valvonex.tools.cache.ICacheManager

/**
 * The cache is shared two ways: it is passed to both catalogue requests, and a new country
 * repository is built on it for each getPage call.
 */
class PapirusPiviRepository @Inject constructor(
    private val versionProvider: VersionInfoProvider.Runner,
    private val cache: ICacheManager,
    private val papirusPiviRequester: PapirusPiviRequester,
    private val flowRequester: FlowRequester,
    private val userController: UserController,
) {
    /**
     * flatMapMerge starts one request per version value and merges them, so a newer version does
     * not cancel an earlier request and results may arrive out of order. The page call sends the
     * user's country (asked for each time, as the flow requests do) and ids.
     */
    fun getPage(
        pageId: Int,
        pageWidth: Int,
        from: Int?,
        to: Int?,
        isErotic: Boolean?,
        query: String?
    ): Flow<RequestResult<ClientPageResponse>> = versionProvider.fromVersionFlow().flatMapMerge { data ->
        CountryRepositoryImpl(cache).getCountry().flatMapMerge { country ->
            papirusPiviRequester.getPage(
                data.appVersion, pageId, pageWidth, from, to, isErotic, query,
                country.get()!!.country_place_id, userController.currentUserId, userController.masterProfileId
            )
        }
    }

    /**
     * Each version emission starts another collection request, and hydraLogic is passed through
     * unchanged, including null.
     */
    fun getCollectionPage(id: Int, hydraLogic: String?): Flow<RequestResult<CollectionPage>> {
        return versionProvider.fromVersionFlow().flatMapMerge { data ->
            papirusPiviRequester.getCollectionPage(data.appVersion, id, hydraLogic)
        }
    }

    fun getBasicPage(
        id: Int = 642,
        width: Int = 5,
        hru: String? = null,
        from: Int? = 0,
        to: Int? = 35
    ): Flow<RequestResult<BasicPage>> {
        return versionProvider.fromVersionFlow().flatMapMerge { data ->
            val activeProfile = userController.currentUserNow?.activeProfile
            // The profile is read when each version value arrives, not when getBasicPage is
            // called. With no current user, no active profile or no properties, ageRestrictionId
            // is null and is passed as null.
            val ageRestrictionId = activeProfile?.properties?.age_restriction_id
            papirusPiviRequester.getBasicPage(data.appVersion, id, width, hru, from, to, ageRestrictionId)
        }
    }

    fun getCatalogue(params: LinkedHashMap<String, String>): Flow<Array<LightContent>>  {
        // The map after flatMapMerge calls get() on each result, so callers receive arrays rather
        // than RequestResult wrappers.
        return versionProvider.fromVersionFlow().flatMapMerge { data ->
            flowRequester.getCatalogue(data.appVersion, params, cache)
        }.map { it.get() }
    }

    fun getCollectionCatalogue(params: LinkedHashMap<String, String>, collectionId: Int): Flow<Array<LightContent>> {
        // This follows the same version-then-unwrap path as getCatalogue. The fixed 19 is sent as
        // the third argument on every request.
        return versionProvider.fromVersionFlow().flatMapMerge { data ->
            flowRequester.getLightCollectionItems(
                collectionId,
                data.appVersion,
                19,
                params,
                cache
            )
        }.map { it.get() }
    }
}
