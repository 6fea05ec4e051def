/*
 * Fetches content, season, broadcast, recommendation and collection data from the general API as
 * coroutine flows. Most reads start from versionProvider.fromVersionFlow() and flatMapMerge each
 * emitted pair into one request, using its first element to build DefaultParams. Requests are
 * wrapped in MapiRetrofitRequest or MapiRetrofitArrayRequest with the injected cache manager and
 * passed to FlowRequester. setContentRating differs because it takes the app version from its
 * caller.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.content.RecommendationsContent
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager
import javax.inject.Inject

class ContentRepositoryImpl @Inject constructor(
		private val versionProvider: VersionInfoProvider.Runner,
		private val cacheManager: ICacheManager
) : ContentRepository {

	/**
	 * flatMapMerge runs the request flows for several version emissions concurrently and merges
	 * their results, rather than cancelling earlier requests.
	 */
	override fun getContentInfo(contentId: Int, isVideo: Boolean): Flow<RequestResult<Content>> = versionProvider.fromVersionFlow().flatMapMerge {
		val api = FlowRequester.GENERAL_API
		// isVideo picks the path segment: true gives "video" and false gives "compilation".
		val contentPath = if (isVideo) {
			"video"
		} else {
			"compilation"
		}
		val classType: Class<Content> = Content::class.java
		val isEmbedded = false
		val advBanner = GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId()
		// it.first is the first element of the pair that the version flow emitted.
		val params = DefaultParams(it.first)
		// The nulls and false fill the remaining arguments of api.getContentInfo, and advBanner is
		// read from the develop options.
		val request = MapiRetrofitRequest(api.getContentInfo(contentPath, contentId, null, null, isEmbedded, null, advBanner, params), cacheManager, classType)

		if (cacheManager == null) FlowRequester.getWithFlowNoCache(request, true) else FlowRequester.getWithFlow(request)
	}.throwApiExceptionIfServerError()

	/**
	 * Follows the same version-driven pattern as getContentInfo, but sends only seasonId and
	 * DefaultParams.
	 */
	override fun getSeasonInfo(seasonId: Int): Flow<RequestResult<PurchasedSeason>> = versionProvider.fromVersionFlow().flatMapMerge {
		val api = FlowRequester.GENERAL_API
		val classType: Class<PurchasedSeason> = PurchasedSeason::class.java
		val params = DefaultParams(it.first)
		val requestApi = api.getSeasonInfo(seasonId, params)
		val request = MapiRetrofitRequest(requestApi, cacheManager, classType)

		if (cacheManager == null) FlowRequester.getWithFlowNoCache(request, true) else FlowRequester.getWithFlow(request)
	}.throwApiExceptionIfServerError()

	/**
	 * Delegates to RequesterBroadcastsFlow with the version's first element, broadcastId and
	 * cacheManager. Unlike the reads above, it applies no throwApiExceptionIfServerError.
	 */
	override fun getBroadcastInfo(broadcastId: Int): Flow<RequestResult<BroadcastInfo>> = versionProvider.fromVersionFlow().flatMapMerge { RequesterBroadcastsFlow.getBroadcastInfo(it.first, broadcastId, cacheManager) }

	/**
	 * Uses the caller's appVersion instead of the version flow. Server errors throw, other
	 * non-success results are filtered out, and FlowUtils.filterAndMapNotNull turns what remains
	 * into Boolean values.
	 */
	override fun setContentRating(appVersion: Int, contentId: Int, rating: Int, isVideo: Boolean): Flow<Boolean> =
		FlowUtils.filterAndMapNotNull(FlowRequester.setRating(appVersion, contentId, rating, isVideo).throwApiExceptionIfServerError().filter { it is SuccessResult })

	/**
	 * The live search's recommendations for the query, as the rx repository's
	 * getLiveSearchRecommendations asks for them (with the search cookie); successful answers only.
	 */
	fun getLiveSearchRecommendationsFlow(query: String): Flow<RecommendationsContent> = versionProvider.fromVersionFlow().flatMapMerge {
		val call = FlowRequester.GENERAL_API.searchRecommendations(query, true, null, ExtendParams(null), DefaultParams(it.first))
		// Only SuccessResult emissions pass the filter below, so get() is non-null-asserted only
		// on results that passed it.
		FlowRequester.getWithFlow(MapiRetrofitRequest(call, cacheManager, RecommendationsContent::class.java, false, true))
	}.filter { it is SuccessResult }.map { it.get()!! }

	/**
	 * Returns every RequestResult the requester emits, unfiltered and without
	 * throwApiExceptionIfServerError.
	 */
	override fun loadCollectionsByTag(ageId: Int, tag: String): Flow<RequestResult<Array<CollectionInfo>>> = versionProvider.fromVersionFlow().flatMapMerge {
		val call = FlowRequester.GENERAL_API.getCollections(tag, ageId, DefaultParams(it.first))
		FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, cacheManager, CollectionInfo::class.java))
	}
}
