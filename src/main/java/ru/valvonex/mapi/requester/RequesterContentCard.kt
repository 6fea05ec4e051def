/*
 * Content card requests as RxJava Observables. Most build a ContentCardApi call, while collections
 * use FlowRequester.GENERAL_API. Each takes its fields from the model class and DefaultParams,
 * wraps the call in a single or array MapiRetrofitRequest, and runs it through
 * IviHttpRequester.getWithRx. All methods except getCollections then pass the results through
 * successValues, so callers get plain models or an error. getCollections keeps the RequestResult
 * wrapper.
 */
package ru.valvonex.mapi.requester

import ru.valvonex.mapi.result.SuccessResult

import ru.valvonex.mapi.result.RequestResult

import ru.valvonex.mapi.exception.ApiException

import io.reactivex.rxjava3.core.Observable


import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.retrofit.service.ContentCardApi
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.tools.cache.ICacheManager

object RequesterContentCard {
    @JvmField
    val mContentCardApi =
        RetrofitServiceGenerator.createRetrofitService(ContentCardApi::class.java)

    fun getContentWatchTimes(
        siteId: Int, isVideo: Boolean,
        ids: IntArray, probably: Boolean,
        cacheManager: ICacheManager?
    ): Observable<Array<ContentCardWatchTime>> {
        // Picks the content kind segment. Only these two values are ever sent.
        val videoOrCompilation = if (isVideo) "video" else "compilation"
        val fields = JacksonJsoner.getFieldsParameter(ContentCardWatchTime::class.java)
        val call = mContentCardApi.getContentWatchtime(
            videoOrCompilation, ids, probably, fields,
            DefaultParams(siteId)
        )
        // Watch times are cached through cacheManager when it is not null.
        val request = MapiRetrofitArrayRequest(call, cacheManager, ContentCardWatchTime::class.java)
        // Results that are not a SuccessResult with a value are dropped, so the Observable may
        // emit nothing.
        return successValues(IviHttpRequester.getWithRx(request))
    }

    fun getMatch(
        siteId: Int,
        id: Int,
        cacheManager: ICacheManager?,
        isVideo: Boolean
    ): Observable<Array<ContentCardMatch>> {
        // Exactly one of the two ids is set. For example, id 7 with isVideo false sends videoId
        // null and compilationId 7.
        val videoId =
            if (isVideo) id else null
        val compilationId =
            if (isVideo) null else id
        val call = mContentCardApi.getMatch(videoId, compilationId, DefaultParams(siteId))
        val request = MapiRetrofitArrayRequest(call, cacheManager, ContentCardMatch::class.java)
        return successValues(IviHttpRequester.getWithRx(request))
    }

    fun getPersonsByContentId(
        siteId: Int,
        contentId: Int,
        cacheManager: ICacheManager?,
        isVideo: Boolean
    ): Observable<Array<PersonsPack>> {
        // The same kind segment as for watch times, this time for the persons path.
        val videoOrCompilation = if (isVideo) "video" else "compilation"
        val fields = JacksonJsoner.getFieldsParameter(PersonsPack::class.java)
        val call = mContentCardApi.getPersons(
            videoOrCompilation, contentId, fields,
            DefaultParams(siteId)
        )
        // Persons come back as an array of packs, cached through cacheManager when given.
        val request = MapiRetrofitArrayRequest(call, cacheManager, PersonsPack::class.java)
        return successValues(IviHttpRequester.getWithRx(request))
    }

    /** The first 20 collections that hold the video or the compilation (the other id is null). */
    fun getCollections(
        appVersion: Int,
        videoId: Int?,
        compilationId: Int?,
        cacheManager: ICacheManager?
    ): Observable<RequestResult<Array<LightCollectionInfo>>> {
        // Each non-null id adds one query pair. videoId 5 with compilationId null gives
        // {content_id=5}, and with both ids null the map is empty.
        val ids = listOfNotNull(videoId?.let { "content_id" to it.toString() }, compilationId?.let { "compilation_id" to it.toString() })
        val call = FlowRequester.GENERAL_API.getCollections(
            0, 19, JacksonJsoner.getFieldsParameter(LightCollectionInfo::class.java),
            ExtendParams(ids.toMap()), DefaultParams(appVersion)
        )
        return IviHttpRequester.getWithRx(MapiRetrofitArrayRequest(call, cacheManager, LightCollectionInfo::class.java))
    }

    /** The content card's background of the video or the compilation (the pages' trailer data). */
    fun getBackground(
        appVersion: Int,
        contentId: Int,
        isVideo: Boolean
    ): Observable<ContentCardBackground> {
        // The video or compilation choice sets the path segment.
        val videoOrCompilation = if (isVideo) "video" else "compilation"
        val fields = JacksonJsoner.getFieldsParameter(ContentCardBackground::class.java)
        val call = mContentCardApi.getBackground(videoOrCompilation, contentId, fields, DefaultParams(appVersion))
        // Backgrounds are never cached here, unlike in RequesterContentCardFlow.getBackground.
        val request = MapiRetrofitRequest(call, null, ContentCardBackground::class.java)
        // A background that is missing from a successful answer is filtered out and not emitted.
        return successValues(IviHttpRequester.getWithRx(request))
    }

    /** The successful answers' values; a server error becomes an ApiException. */
    private fun <T> successValues(results: Observable<RequestResult<T>>): Observable<T> =
        results
            .doOnNext { ApiException.throwIfAnswerError(it) }
            .filter { it is SuccessResult<*> && it.get() != null }
            .map { it.get()!! }
}
