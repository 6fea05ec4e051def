package ru.valvonex.pivi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody.Companion.toRequestBody

import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.papirus.basicpage.BasicPage
import ru.valvonex.models.papirus.basicpage.GetBasicPageRequest
import ru.valvonex.models.papirus.collection.CollectionPage
import ru.valvonex.models.papirus.collection.GetCollectionPageRequest
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.papirus.infinity.InfinityRequest
import ru.valvonex.models.papirus.infinity.InfinityResponse
import ru.valvonex.models.papirus.page.ClientPageResponse
import ru.valvonex.models.papirus.page.GetPageMessageRequest
import ru.valvonex.models.papirus.tabs.GetTabsMessageRequest
import ru.valvonex.models.papirus.tabs.TabGroupResponse
import ru.valvonex.pivi.utils.PiviUtils

class PapirusPiviRequester @Inject constructor(piviRetrofitClient: PiviRetrofitClient) {

    /**
     * The API service is created once per requester from the injected Retrofit client.
     */
    private val papirusApi = piviRetrofitClient.createRetrofitService(PapirusPiviApi::class.java)

    /**
     * A page by id, its blocks from..to at the given width (for a search: its query, erotic or
     * not); the country, user and master user go as the GetPage call's headers.
     */
    fun getPage(
        appVersion: Int,
        id: Int,
        width: Int,
        from: Int?,
        to: Int?,
        isErotic: Boolean?,
        query: String?,
        countryPlaceId: Int,
        uid: Long,
        masterUid: Long,
    ): Flow<RequestResult<ClientPageResponse>> {
        val body = Jsoner.toString(GetPageMessageRequest().apply {
            this.id = id
            this.width = width
            this.from = from
            this.to = to
            this.isErotic = isErotic
            this.query = query
        }).toRequestBody(PiviUtils.mediaType)
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(
                papirusApi.getPage(appVersion, body, DefaultParams(appVersion), countryPlaceId, uid, masterUid),
                ClientPageResponse::class.java, forceJson = true
            ),
            true
        )
    }

    /** A collection's page, built by the given hydra logic (empty when none). */
    fun getCollectionPage(appVersion: Int, id: Int, hydraLogic: String?): Flow<RequestResult<CollectionPage>> {
        val body = Jsoner.toString(GetCollectionPageRequest().apply {
            this.id = id
            this.hydraLogic = hydraLogic ?: ""
        }).toRequestBody(PiviUtils.mediaType)
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(papirusApi.getCollectionPage(appVersion, body, DefaultParams(appVersion)), CollectionPage::class.java, forceJson = true),
            true
        )
    }

    /** A basic page by id or hru, its blocks from..to at the given width, for the profile's age restriction. */
    fun getBasicPage(
        appVersion: Int,
        id: Int,
        width: Int,
        hru: String?,
        from: Int?,
        to: Int?,
        ageRestrictionId: Int?
    ): Flow<RequestResult<BasicPage>> {
        val body = Jsoner.toString(GetBasicPageRequest().apply {
            this.id = id
            this.width = width
            this.hru = hru
            this.from = from
            this.to = to
            this.ageRestrictionId = ageRestrictionId
        }).toRequestBody(PiviUtils.mediaType)
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(papirusApi.getBasicPage(appVersion, body, DefaultParams(appVersion)), BasicPage::class.java, forceJson = true),
            true
        )
    }

    /**
     * The next limit blocks of the infinity page id (of one genre, when given); queue holds the
     * blocks already seen, and reset starts the session's history anew.
     */
    fun getInfinity(
        appVersion: Int,
        id: Int,
        reset: Boolean,
        limit: Int,
        queue: Array<HydraBlock?>,
        genre: Int?,
    ): Flow<RequestResult<InfinityResponse>> {
        val body = Jsoner.toString(InfinityRequest().apply {
            this.id = id
            this.reset = reset
            this.limit = limit
            this.queue = queue.filterNotNull().toTypedArray()
            this.genre = genre
        }).toRequestBody(PiviUtils.mediaType)
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(papirusApi.getInfinity(appVersion, body, DefaultParams(appVersion)), InfinityResponse::class.java, forceJson = true),
            true
        )
    }

    /** The infinity screen's tabs. */
    fun getTabs(appVersion: Int): Flow<RequestResult<TabGroupResponse>> {
        val body = Jsoner.toString(GetTabsMessageRequest()).toRequestBody(PiviUtils.mediaType)
        return FlowRequester.getWithFlowNoCache(
            PiviRetrofitPostRequest(papirusApi.getTabs(appVersion, body, DefaultParams(appVersion)), TabGroupResponse::class.java, forceJson = true),
            true
        )
    }

    companion object

}
