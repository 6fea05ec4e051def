/*
 * Fetches the stream description for a content mode and delivers it as a flow of LiveStreamResult
 * values: Loading first, then Success with the mapped info or an Error. A session request and one
 * mode-specific stream-list request run in parallel through the Retrofit LiveStreamApi on the IO
 * dispatcher. Live lists and sessions fall back through queues of alternative URLs, while DVR and
 * VOD lists use a single URL. In-flight calls are kept in a shared set so cancelActiveCall can
 * abort them from outside the flow.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.model.LiveStreamList
import ru.welsavia.channelone.tv1player.api.model.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.await
import java.util.concurrent.ConcurrentHashMap

internal class StreamInfoProvider(
    retrofit: Retrofit,
    liveStreamApiDataSource: LiveStreamApiDataSource,
    private val apiMustacheResolver: ApiMustacheResolver?,
    private val valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
) {

    private val liveStreamApi: LiveStreamApi = retrofit.create(LiveStreamApi::class.java)
    /**
     * Live stream-list URLs, streamsApiUrl first and then apiUrls; getLiveStreamList polls one per
     * attempt, so a URL already tried is not offered again to later requests on this instance.
     */
    private val streamApiUrlsQueue = CollectionUtils.createValidQueue(
        firstItem = liveStreamApiDataSource.streamsApiUrl,
        collection = liveStreamApiDataSource.apiUrls,
    )
    private val apiHlsUrlsQueue = CollectionUtils.createValidQueue(
        firstItem = liveStreamApiDataSource.apiHlsUrl,
        collection = liveStreamApiDataSource.apiHlsUrls,
    )

    private val dvrBalancerUrl = liveStreamApiDataSource.streamsApiDvrUrl

    /**
     * Concurrent set because calls are added and removed on IO threads while cancelActiveCall may
     * iterate and clear it from another thread.
     */
    private val activeCalls: MutableSet<Call<*>> = ConcurrentHashMap.newKeySet()

    // On failure the next URL from the queue is tried
    private suspend fun ProducerScope<LiveStreamResult>.getLiveStreamList(): LiveStreamList? {
        // An exhausted queue ends the fallback chain; the exception propagates out of the async
        // block, and requestLiveStreamInfo turns it into Error(API1NW).
        if (streamApiUrlsQueue.isEmpty()) {
            Loggi.e("GET_STREAM_INFO_ERROR: queue of urls is empty")
            throw StreamFormatInfoException(ErrorId.API1NW, "")
        }

        val apiUrl = streamApiUrlsQueue.poll()
            ?.let { StringUtils.replaceMustachesInUrl(it, apiMustacheResolver) }
            ?: return getLiveStreamList()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getStreamList(apiUrl)
            activeCalls.add(call)
            try {
                call.await().also { activeCalls.remove(call) }
            } catch (e: Exception) {
                // Coroutine cancellation must keep propagating instead of being treated as a
                // failed URL.
                if (e is CancellationException) throw e
                e.printStackTrace()
                activeCalls.remove(call)
                // A call aborted by cancelActiveCall yields null instead of moving on to the next
                // URL.
                if (call.isCanceled) return@withContext null
                Loggi.e("GET_STREAM_INFO_ERROR, url is: $apiUrl")

                // Other failures retry with the next queued URL; with three URLs where the first
                // two fail, the third answers and the first two are no longer in the queue.
                getLiveStreamList()
            }
        }
    }

    // On failure the next URL from the queue is tried
    private suspend fun ProducerScope<LiveStreamResult>.getLiveStreamSession(): LiveStreamSession? {
        // Unlike the stream list, a missing session is not fatal: null is returned and the mapper
        // gets no session.
        if (apiHlsUrlsQueue.isNullOrEmpty()) {
            Loggi.w("HLS_SESSION api error: queue of urls is null or empty")
            return null
        }

        val url = apiHlsUrlsQueue.poll()
            ?.let { StringUtils.replaceMustachesInUrl(it, apiMustacheResolver) }
            ?: return getLiveStreamSession()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getLiveStreamSession(url)
            activeCalls.add(call)
            try {
                call.await()
                    .also { activeCalls.remove(call) }
                    ?.takeIf { !it.session.isNullOrBlank() }
                    ?: run {
                        Loggi.w("GET_HLS_SESSION_ERROR, url is: $url")
                        getLiveStreamSession()
                    }
            } catch (e: HttpRequestException) {
                activeCalls.remove(call)
                // HTTP and parse errors are reported to the collector before the next URL is
                // tried, so these results can appear before Success or Error.
                send(LiveStreamResult.SecondaryApiRequestHttpError(e.code, url, e))
                getLiveStreamSession()
            } catch (e: MalformedJsonException) {
                activeCalls.remove(call)
                send(LiveStreamResult.SecondaryApiParseResponseError(url, e))
                getLiveStreamSession()
            } catch (e: Exception) {
                activeCalls.remove(call)
                Loggi.w("GET_HLS_SESSION_ERROR, url is: $url")
                getLiveStreamSession()
            }
        }
    }

    private suspend fun getStreamList(streamUrl: String?): LiveStreamList? {
        // DVR and VOD lists get one attempt only; a null URL or any failure gives null rather than
        // an error.
        streamUrl ?: return null

        val url = StringUtils.replaceMustachesInUrl(streamUrl, apiMustacheResolver)

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getStreamList(url)
            activeCalls.add(call)
            try {
                call.await().also { activeCalls.remove(call) }
            } catch (e: Exception) {
                activeCalls.remove(call)
                Loggi.e("GET_STREAM_INFO_ERROR, url is: $url")
                null
            }
        }
    }

    /**
     * Aborts every tracked call; a cancelled live-list call makes getLiveStreamList return null
     * instead of falling back.
     */
    fun cancelActiveCall() {
        for (call in activeCalls) {
            call?.cancel()
        }
        activeCalls.clear()
    }

    fun requestLiveStreamInfo(
        mode: ContentMode,
        contentUrl: String? = null,
    ): Flow<LiveStreamResult> = channelFlow {
        send(LiveStreamResult.Loading)

        var liveStreamListDeferred: Deferred<LiveStreamList?>? = null
        var dvrStreamListDeferred: Deferred<LiveStreamList?>? = null
        var vodStreamListDeferred: Deferred<LiveStreamList?>? = null

        // Only Live is rejected up front with API1UN; Idle with an empty queue reaches
        // getLiveStreamList and fails with API1NW instead.
        if (streamApiUrlsQueue.isNullOrEmpty() && mode is ContentMode.Live) {
            send(LiveStreamResult.Error(ErrorId.API1UN))
            return@channelFlow
        }

        try {
            coroutineScope {
                // The session request runs concurrently with the list request chosen below;
                // exactly one of the three list deferreds is assigned, and the others stay null,
                // so awaiting them yields null.
                val urlSessionDeferred = async { getLiveStreamSession() }

                when (mode) {
                    is ContentMode.Vod -> vodStreamListDeferred = async { getStreamList(contentUrl) }
                    is ContentMode.Dvr -> dvrStreamListDeferred = async { getStreamList(dvrBalancerUrl) }
                    is ContentMode.Idle,
                    is ContentMode.Live -> liveStreamListDeferred = async { getLiveStreamList() }
                }

                // Every request is awaited before mapping, so Success is sent only after all of
                // them have finished.
                val session = urlSessionDeferred.await()
                val liveStreamList = liveStreamListDeferred?.await()
                val dvrStreamList = dvrStreamListDeferred?.await()
                val vodStreamList = vodStreamListDeferred?.await()

                val liveStreamInfo = LiveInfoStreamMapper.map(
                    session = session,
                    liveStreamList = liveStreamList,
                    dvrStreamList = dvrStreamList,
                    vodStreamList = vodStreamList,
                    apiMustacheResolver = apiMustacheResolver,
                    valvoroTeleportConfiguration = valvoroTeleportConfiguration,
                )

                send(LiveStreamResult.Success(liveStreamInfo))
            }
        } catch (e: IllegalArgumentException) {
            // StreamFormatInfoException is an IllegalArgumentException subtype carrying its own
            // ErrorId; any other IllegalArgumentException maps to ErrorId.LS, and other exception
            // types propagate to the collector.
            when (e) {
                is StreamFormatInfoException -> send(LiveStreamResult.Error(e.errorId))
                else -> send(LiveStreamResult.Error(ErrorId.LS))
            }
        }
    }
}
