/*
 * Builds coroutine Flows of RequestResult for calls made through one shared Retrofit service, each
 * public method wrapping its call in a request object. getWithFlow emits a cached result first,
 * from memory or else from disk on IO. It then emits either a NotModifiedResult, when the cache is
 * still useful, or the server's answer, which it also saves to the cache. getWithFlowNoCache goes
 * only to the server. Both use fromServerNoCache, which runs the request off the main thread,
 * turns the filled error container into an error or a success result, and on a captcha gets a
 * token from sBlacklistProvider and retries.
 */
package ru.valvonex.mapi.requester

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier.MapiError
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.ContentUserPreference
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapi.retrofit.params.FilterParams
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.RetrofitRequest
import ru.valvonex.mapi.result.NotModifiedResult
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.ExpiredMemCachedResult
import ru.valvonex.mapi.result.cache.MemCachedResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.mapi.result.error.NotInCacheError
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapi.retrofit.service.GeneralApi
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

object FlowRequester {

    /**
     * Solves captchas for the retry in fromServerNoCache. While it is null, a captcha is not
     * retried and the CaptchaException reaches the collector. It is read on IO threads, hence the
     * volatile field.
     */
    @JvmField
    @Volatile
    var sBlacklistProvider: Requester.BlacklistProvider? = null

    /**
     * Every request built here uses this one service, which is created when the object is first
     * used.
     */
    @JvmField
    val GENERAL_API: GeneralApi = RetrofitServiceGenerator.createRetrofitService(
        GeneralApi::class.java
    )

    /**
     * Emits one result per attempt, collected on Dispatchers.IO. The main-thread assert guards
     * doRequest, which runs the call where it is collected.
     */
    fun <T : Any> fromServerNoCache(
        request: RetrofitRequest<T>,
        dropUserOnSessionError: Boolean
    ): Flow<RequestResult<T>> = flow {
        Assert.assertFalse(ThreadUtils.isOnMainThread())
        // doRequest fills this container with the error kind and error object;
        // dropUserOnSessionError is handed to it unchanged.
        val errorContainer = MapiErrorContainer().apply {
            mDropUserOnSessionError = dropUserOnSessionError
        }
        val data = request.doRequest(errorContainer)
        // The NotModifiedResult goes out before the normal result below, and the filter after
        // flowOn drops it. Collectors therefore only see the ServerAnswerError or SuccessResult
        // that follows.
        if (errorContainer.mError === MapiError.NOT_MODIFIED) {
            emit(NotModifiedResult())
        }

        if (errorContainer.mError === MapiError.CAPTCHA) {
            // исключение обрабатывается в retryWhen: капча решается и запрос повторяется
            throw CaptchaException(errorContainer, request.isPivi)
        }

        // An error object wins over data: data present with mErrorObject set still yields
        // ServerAnswerError, and null data with no error object does too.
        val result = if (errorContainer.mErrorObject != null || data == null) {
            ServerAnswerError<T>(errorContainer)
        } else {
            SuccessResult(data)
        }

        emit(result as RequestResult<T>)
    }.retryWhen { throwable, _ ->
        val shouldRetry = throwable is CaptchaException

        // Only CaptchaException is retried, with no attempt limit, and any other throwable passes
        // on. The provider's Rx solve becomes a flow and its first value is taken. A failure there
        // becomes an empty token, and an empty token rethrows the captcha instead of retrying.
        if (throwable is CaptchaException) {
            val blacklistProvider = sBlacklistProvider ?: return@retryWhen false
            val token = blacklistProvider.solve(throwable.isPivi).asFlow().catch {
                emit("")
            }.first()

            if (token.isEmpty()) throw throwable
        }

        shouldRetry
    }.flowOn(Dispatchers.IO).filter {
        it !is NotModifiedResult
    }.catch {
        // Logs and rethrows, so failures still reach the caller.
        Tracer.logCallStack("error inside fromServer")
        throw it
    }

    fun getContentInfo(
        appVersion: Int,
        contentId: Int,
        isVideo: Boolean,
        subst: Boolean?
    ): Flow<RequestResult<ContentCardModel>> {
        // Picks the path segment from isVideo. subst and the order id from GeneralConstants go out
        // unchanged, and the card skips the cache.
        val type = if (isVideo) "video" else "compilation"
        val call = GENERAL_API.getContentInfo(
            type, contentId, null, true,
            subst, null, GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(), DefaultParams(appVersion)
        )
        return getWithFlowNoCache(
            MapiRetrofitRequest(call, null, ContentCardModel::class.java),
            true
        )
    }

    fun getLanding(
        appVersion: Int,
        pivot: Map<String, Any>
    ): Flow<RequestResult<Landing>> {
        // Every pivot value is sent as its toString() through ExtendParams, e.g. the Int 5 becomes
        // "5".
        val call = GENERAL_API.getLanding(ExtendParams(pivot.mapValues { it.value.toString() }), DefaultParams(appVersion))
        return getWithFlowNoCache(
            MapiRetrofitRequest(call, null, Landing::class.java),
            true
        )
    }

    /**
     * Up to top recommendations (scenario ITEM_PAGE) for a content: kind 1 for a video, 2 for a
     * compilation.
     */
    fun getLightHydraRecommendations(
        appVersion: Int,
        contentId: Int,
        top: Int,
        cache: ICacheManager?,
        isVideo: Boolean,
    ): Flow<RequestResult<Array<LightContent>>> {
        // isVideo chooses kind 1 or 2. The fields parameter asks only for LightContent's fields,
        // so the answer maps onto that class.
        val call = GENERAL_API.getHydraRecommendations(
            "ITEM_PAGE", top, if (isVideo) 1 else 2, JacksonJsoner.getFieldsParameter(LightContent::class.java),
            contentId, null, DefaultParams(appVersion)
        )
        // Goes through getWithFlow, so a cached array may be emitted before the server's.
        return getWithFlow(MapiRetrofitArrayRequest(call, cache, LightContent::class.java))
    }

    /** The user's own 20 recommendations (scenario ITEM_PAGE without a content). */
    fun getLightHydraRecommendations(
        appVersion: Int,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightContent>>> {
        val call = GENERAL_API.getHydraRecommendations(
            "ITEM_PAGE", 20, 1, JacksonJsoner.getFieldsParameter(LightContent::class.java),
            null, null, DefaultParams(appVersion)
        )
        return getWithFlow(MapiRetrofitArrayRequest(call, cache, LightContent::class.java))
    }

    /**
     * The first count items of a collection, narrowed by extendParams (the catalogue filters and
     * sort) when there are any.
     */
    fun getLightCollectionItems(
        collectionId: Int,
        appVersion: Int,
        count: Int,
        extendParams: Map<String, String>?,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightContent>>> {
        val fields = JacksonJsoner.getFieldsParameter(LightContent::class.java)
        // Without filters the shorter overload is used. The range 0..count-1 is inclusive, so a
        // count of 20 asks for items 0 to 19.
        val call = if (extendParams.isNullOrEmpty()) {
            GENERAL_API.getCollectionCatalog(collectionId, 0, count - 1, fields, DefaultParams(appVersion))
        } else {
            GENERAL_API.getCollectionCatalog(
                collectionId, 0, count - 1, null, fields, ExtendParams(extendParams),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                DefaultParams(appVersion)
            )
        }
        return getWithFlow(MapiRetrofitArrayRequest(call, cache, LightContent::class.java))
    }

    /** The first 20 items of the collection that extendParams name (a block's request parameters). */
    fun getLightCollectionItems(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightContent>>> =
        RequesterWithExtendParams.getLightCollectionItems(appVersion, extendParams, 0, 19, cache).asFlow()

    /** The first 20 collections that extendParams select (a block's request parameters). */
    fun getLightCollections(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightCollectionInfo>>> =
        RequesterWithExtendParams.getLightCollections(appVersion, extendParams, 0, 19, cache).asFlow()

    /** The live search's suggestions from..to of the given object types (pre-orderable content included). */
    fun getLiveSearch(
        appVersion: Int,
        query: String,
        from: Int,
        to: Int,
        searchTypes: Array<String?>,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightAutoComplete>>> {
        // from and to are passed as given. As with the other array requests, a cached answer may
        // come before the server's.
        val call = GENERAL_API.getLiveSearch(
            query, 1, from, to, searchTypes, JacksonJsoner.getFieldsParameter(LightAutoComplete::class.java), null,
            DefaultParams(appVersion)
        )
        return getWithFlow(MapiRetrofitArrayRequest(call, cache, LightAutoComplete::class.java))
    }

    /** Adds the contents to the user's preferences (user_preference add_mass, their JSON as the ids field). */
    fun addContentsUserPreference(appVersion: Int, preferences: List<ContentUserPreference>): Flow<RequestResult<Boolean>> {
        // The whole list goes out as one JSON array string in a single POST, so the contents are
        // added together.
        val ids = Jsoner.toArray(preferences.toTypedArray(), false, true).toString()
        val call = GENERAL_API.modifyContentUserPreference(ids, DefaultParams(appVersion))
        return getWithFlowNoCache(MapiRetrofitSimplePostRequest(call), true)
    }

    /** The filters a collection's catalogue offers (collection catalog available filters), none preset. */
    fun getAvailableFiltersForCollection(appVersion: Int, collectionId: Int, cache: ICacheManager?): Flow<RequestResult<DynamicFilter>> {
        // FilterParams(null) presets no filter, so the answer lists what the catalogue offers
        // unfiltered.
        val call = GENERAL_API.getAvailableFiltersForCollection(collectionId, FilterParams(null), DefaultParams(appVersion))
        return getWithFlow(MapiRetrofitRequest(call, cache, DynamicFilter::class.java))
    }

    /** The first 20 items of the catalogue narrowed by extendParams (its filters and sort). */
    fun getCatalogue(
        appVersion: Int,
        extendParams: Map<String, String>?,
        cache: ICacheManager?,
    ): Flow<RequestResult<Array<LightContent>>> {
        // extendParams may be null and is wrapped as is; 0 and 19 select the first 20 items.
        val call = GENERAL_API.getCatalogue(
            ExtendParams(extendParams), JacksonJsoner.getFieldsParameter(LightContent::class.java), 0, 19,
            DefaultParams(appVersion)
        )
        return getWithFlow(MapiRetrofitArrayRequest(call, cache, LightContent::class.java))
    }

    /**
     * The descriptor of a video: the server's timestamp goes out as "ts" (asked for first, off the
     * main thread), and "audio_channels" is 2 when only stereo sound is wanted.
     */
    fun getVideoDescriptor(
        appVersion: Int,
        contentId: Int,
        uid: String,
        isRepeat: Boolean,
        isOnlyStereoSound: Boolean,
        iCacheManager: ICacheManager?,
    ): Flow<RequestResult<VideoDescriptor>> = flow {
        // The timestamp is fetched inside the flow, which flowOn(IO) below keeps off the main
        // thread. A null first element sends ts as an empty string.
        val ts = Requester.getTimestamp().first ?: ""
        val call = GENERAL_API.getVideoDescriptor(
            contentId, uid, isRepeat, ts, if (isOnlyStereoSound) 2 else null, DefaultParams(appVersion)
        )
        // emitAll forwards the server-only flow. getWithFlowNoCache itself never calls fromCache
        // or saveToCache, although the cache manager is handed to the request.
        emitAll(getWithFlowNoCache(MapiRetrofitRequest(call, iCacheManager, VideoDescriptor::class.java), true))
    }.flowOn(Dispatchers.IO)

    fun getSupportInfo(
        appVersion: Int,
        pivot: ICacheManager
    ): Flow<RequestResult<SupportInfo>> {
        // pivot becomes the request's cache manager, yet the result comes from the server-only
        // path.
        val call = GENERAL_API.getSupportInfo(DefaultParams(appVersion))
        return getWithFlowNoCache(
            MapiRetrofitRequest(call, pivot, SupportInfo::class.java),
            true
        )
    }

    /**
     * Concatenates a cache part and a server part. Collectors see a cached result or
     * NotInCacheError first, then the server part.
     */
    internal fun <T : Any> getWithFlow(request: RetrofitRequest<T>): Flow<RequestResult<T>> {
        val memCache = request.fromMemCache()
        // The memory cache is checked at once, in the thread that calls getWithFlow. A hit becomes
        // MemCachedResult while isCacheUseful() holds, else ExpiredMemCachedResult.
        val cacheFlow: Flow<RequestResult<T>> = if (memCache != null) {
            flowOf(
                if (request.isCacheUseful()) MemCachedResult(memCache as T)
                else ExpiredMemCachedResult(memCache as T)
            )
        } else {
            flow {
                // Disk reads must not run on the main thread; flowOn(IO) below moves them off it.
                Assert.assertFalse(ThreadUtils.isOnMainThread())
                val data = request.fromCache()
                val result =
                    if (data == null) NotInCacheError<T>()
                    else CachedResult(data as T)

                emit(result as RequestResult<T>)
            }.catch {
                // A failed cache read becomes NotInCacheError, so the server part still runs
                // afterwards.
                Tracer.logCallStack("error inside fromCache")
                emit(NotInCacheError())
            }.flowOn(Dispatchers.IO)
        }

        // isCacheUseful() is read again here. When it holds, the server is not asked: a fresh
        // memory hit emits MemCachedResult and then NotModifiedResult.
        val serverFlow: Flow<RequestResult<T>> = if (request.isCacheUseful()) {
            flowOf(NotModifiedResult<T>())
        } else {
            fromServerNoCache(request, true).onEach {
                // Only results whose notEmpty() is true are written back to the cache.
                if (it.notEmpty()) {
                    request.saveToCache(it.get())
                }
            }.catch {
                Tracer.logCallStack("error inside fromServer")
                throw it
            }
        }

        // flattenConcat runs the parts in order, so the server request starts only after the cache
        // part has finished.
        return arrayOf(cacheFlow, serverFlow)
            .asFlow().flattenConcat().catch {
                it.printStackTrace()
                throw it
            }
    }

    /**
     * Server only, with no cache read or write. Errors are printed and rethrown, and FlowUtils
     * runs the flow with the unbound worker dispatcher.
     */
    fun <T : Any> getWithFlowNoCache(
        request: RetrofitRequest<T>,
        dropUserOnSessionError: Boolean
    ): Flow<RequestResult<T>> = FlowUtils.flowWithDispatcher(
        fromServerNoCache(request, dropUserOnSessionError).catch {
            it.printStackTrace()
            throw it
        },
        CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER
    )

    fun setRating(
        appVersion: Int,
        contentId: Int,
        rating: Int,
        isVideo: Boolean
    ): Flow<RequestResult<Boolean>> = flow {
        // Skips the RetrofitRequest path and runs the call itself, so the captcha retry in
        // fromServerNoCache does not apply.
        val result: RequestResult<Boolean> = try {
            val type = if (isVideo) "video" else "compilation"
            val retrofitCall = GENERAL_API.setRating(
                type, contentId, rating, null,
                DefaultParams(appVersion)
            )

            // execute() blocks; flowOn(IO) at the end keeps it off the main thread.
            val response = retrofitCall.execute()
            // The error body's bytes are preferred, so a failed answer is parsed for an error
            // object too.
            val rawData = (response.errorBody()?.bytes() ?: response.body())

            val responseData = ResponseData(rawData, retrofitCall.request().url.toString())
            val mapiError = IviHttpRequester.getErrorObject(responseData)

            // An error object with code 904 counts as success, just like no error object at all.
            val errorContainer = if (mapiError != null && mapiError.code != 904) {
                MapiErrorContainer(mapiError)
            } else {
                null
            }

            if (errorContainer != null) {
                ServerAnswerError(errorContainer)
            } else {
                SuccessResult(true)
            }
        } catch (e: Exception) {
            // Any exception, e.g. a network failure in execute(), becomes a ServerAnswerError
            // carrying its message, so the flow still emits one result.
            ServerAnswerError(MapiErrorContainer(e.message))
        }
        emit(result)
    }.catch {
        // Any throwable that reaches this point is logged and not rethrown, so the flow completes
        // without emitting.
        Tracer.logCallStack("error inside setRating")
    }.flowOn(Dispatchers.IO)
}
