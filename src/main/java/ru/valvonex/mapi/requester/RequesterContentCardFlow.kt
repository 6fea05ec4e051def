/*
 * Content card requests as coroutine Flows on one ContentCardApi service, with collections built
 * on FlowRequester.GENERAL_API. Each method takes its fields from the model class through
 * JacksonJsoner and DefaultParams from appVersion. It wraps the call in a single or array
 * MapiRetrofitRequest with the caller's cache or null, and returns FlowRequester.getWithFlow.
 * Results stay wrapped in RequestResult, so callers tell success from server errors themselves. No
 * method here uses the uncached path.
 */
package ru.valvonex.mapi.requester

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.retrofit.service.ContentCardApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.PersonsPack

object RequesterContentCardFlow {
    @JvmField
    val mContentCardApi = RetrofitServiceGenerator
        .createRetrofitService(ContentCardApi::class.java)

    /** Watch times of the given videos (or compilations), one per id. */
    fun getContentWatchtime(
        appVersion: Int,
        isVideo: Boolean,
        ids: IntArray,
        isFake: Boolean,
    ): Flow<RequestResult<Array<ContentCardWatchTime>>> {
        // The ids and the isFake flag reach the API unchanged.
        val call = mContentCardApi.getContentWatchtime(
            if (isVideo) "video" else "compilation", ids, isFake,
            JacksonJsoner.getFieldsParameter(ContentCardWatchTime::class.java), DefaultParams(appVersion)
        )
        // No cache manager is given, so watch times are fetched on every collection.
        return FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, null, ContentCardWatchTime::class.java))
    }

    /** The content card's background of the video or the compilation, through the cache. */
    fun getBackground(
        appVersion: Int,
        isVideo: Boolean,
        cache: ICacheManager?,
        contentId: Int,
    ): Flow<RequestResult<ContentCardBackground>> {
        // Unlike the Rx version, the caller's cache is used here.
        val call = mContentCardApi.getBackground(
            if (isVideo) "video" else "compilation", contentId,
            JacksonJsoner.getFieldsParameter(ContentCardBackground::class.java), DefaultParams(appVersion)
        )
        // A null cache still goes through getWithFlow.
        return FlowRequester.getWithFlow(MapiRetrofitRequest(call, cache, ContentCardBackground::class.java))
    }

    /** A compilation's content card info, fakes included, through the cache. */
    fun getContentInfo(
        appVersion: Int,
        compilationId: Int,
        cache: ICacheManager?,
    ): Flow<RequestResult<ContentCardModel>> {
        // The kind is fixed to "compilation", so only compilation ids fit. The other fixed
        // arguments are the same for every caller.
        val call = mContentCardApi.getContentInfo(
            "compilation", compilationId, true, false,
            JacksonJsoner.getFieldsParameter(ContentCardModel::class.java), null, DefaultParams(appVersion)
        )
        // Through the caller's cache when it is not null.
        return FlowRequester.getWithFlow(MapiRetrofitRequest(call, cache, ContentCardModel::class.java))
    }

    /** One episode's info, fakes included. */
    fun getVideoInfo(appVersion: Int, episodeId: Int): Flow<RequestResult<ContentCardEpisode>> {
        // The episode id is the only variable input besides appVersion.
        val call = mContentCardApi.getVideoInfo(
            episodeId, true, JacksonJsoner.getFieldsParameter(ContentCardEpisode::class.java), null,
            DefaultParams(appVersion)
        )
        // Episode info is never cached, since the cache manager is null.
        return FlowRequester.getWithFlow(MapiRetrofitRequest(call, null, ContentCardEpisode::class.java))
    }

    /** The episodes from..to of a compilation's season, fakes included. */
    fun getVideoFromCompilation(
        appVersion: Int,
        compilationId: Int,
        season: Int,
        from: Int,
        to: Int,
    ): Flow<RequestResult<Array<ContentCardEpisode>>> =
        getVideosFromCompilation(appVersion, compilationId, season, from, to, null)

    /** The same episodes through the cache (the episode lists of the seasons popup and card). */
    fun getVideosFromCompilation(
        app_version: Int,
        id: Int,
        season_num: Int,
        from_num: Int,
        to_num: Int,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<ContentCardEpisode>>> {
        // The season number and the from/to range reach the API unchanged. getVideoFromCompilation
        // arrives here with a null cache.
        val call = mContentCardApi.getVideoFromCompilation(
            id, season_num, from_num, to_num, true, null,
            JacksonJsoner.getFieldsParameter(ContentCardEpisode::class.java), DefaultParams(app_version)
        )
        // The episode array is cached through cache when it is not null.
        return FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, cache, ContentCardEpisode::class.java))
    }

    /** The persons of a video or a compilation, through the cache. */
    fun getPersonsByContentId(
        appVersion: Int,
        isVideoContent: Boolean,
        cache: ICacheManager?,
        contentId: Int,
    ): Flow<RequestResult<Array<PersonsPack>>> {
        // Same kind segment rule as the other methods: "video" or "compilation".
        val call = mContentCardApi.getPersons(
            if (isVideoContent) "video" else "compilation", contentId,
            JacksonJsoner.getFieldsParameter(PersonsPack::class.java), DefaultParams(appVersion)
        )
        // Through the caller's cache when it is not null.
        return FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, cache, PersonsPack::class.java))
    }

    /** The collections 0..to that hold the video or the compilation (the other id is null). */
    fun getCollections(
        appVersion: Int,
        videoId: Int?,
        compilationId: Int?,
        to: Int,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightCollectionInfo>>> {
        // Each non-null id adds one pair, so with both ids null ExtendParams is empty.
        val ids = listOfNotNull(videoId?.let { "content_id" to it.toString() }, compilationId?.let { "compilation_id" to it.toString() })
        // The upper bound comes from to, where the Rx version fixes it at 19. Passing 19 here
        // builds the same request.
        val call = FlowRequester.GENERAL_API.getCollections(
            0, to, JacksonJsoner.getFieldsParameter(LightCollectionInfo::class.java),
            ExtendParams(ids.toMap()), DefaultParams(appVersion)
        )
        // Through the caller's cache when it is not null.
        return FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, cache, LightCollectionInfo::class.java))
    }

    /** The item page's recommendations for a video (kind 1) or a compilation (kind 2). */
    fun getHydraRecommendations(
        appVersion: Int,
        contentId: Int,
        isVideo: Boolean,
        limit: Int,
        parentCompilationId: Int?,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightContent>>> {
        // The placement is always "ITEM_PAGE". limit and a nullable parentCompilationId reach the
        // API unchanged.
        val call = mContentCardApi.getHydraRecommendations(
            contentId, if (isVideo) 1 else 2, "ITEM_PAGE", limit, parentCompilationId,
            JacksonJsoner.getFieldsParameter(LightContent::class.java), DefaultParams(appVersion)
        )
        // The recommendations are cached through cache when it is not null.
        return FlowRequester.getWithFlow(MapiRetrofitArrayRequest(call, cache, LightContent::class.java))
    }
}
