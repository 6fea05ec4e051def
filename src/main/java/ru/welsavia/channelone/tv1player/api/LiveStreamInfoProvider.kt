/*
 * Fetches live stream metadata over Retrofit and gives the listener either a mapped LiveStreamInfo
 * or an error id. requestLiveStreamInfo first asks the proxy-type endpoints whether the user is
 * blocked. It then fetches an HLS session and the stream list concurrently and maps both through
 * LiveInfoStreamMapper. Each endpoint kind has its own URL queue, and the fetchers poll that
 * queue, falling back recursively, so every URL they try is consumed. In-flight calls are tracked
 * so that cancelActiveCall can abort them.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.model.LiveStreamList
import ru.welsavia.channelone.tv1player.api.model.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils
import ru.welsavia.channelone.tv1player.util.await
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList

internal class LiveStreamInfoProvider(
    retrofit: Retrofit,
    liveStreamApiDataSource: LiveStreamApiDataSource,
    private val apiMustacheResolver: ApiMustacheResolver?,
    private val teleportConfig: TeleportConfig?
) : CoroutineScope {
    private val job: CompletableJob = Job()
    private val liveStreamApi: LiveStreamApi = retrofit.create(LiveStreamApi::class.java)
    private val proxyTypeApi: ProxyTypeApi = retrofit.create(ProxyTypeApi::class.java)
    /**
     * Built once per provider. poll() removes entries and nothing refills the queue, so once its
     * URLs are used up, later requests find it empty.
     */
    private val proxyTypeQueue: Queue<String> =
        CollectionUtils.createValidQueue(liveStreamApiDataSource.proxyTypeUrls)
    private val streamApiUrlsQueue: Queue<String> =
        CollectionUtils.createValidQueue(liveStreamApiDataSource.apiUrl, liveStreamApiDataSource.apiUrls)
    private val apiHlsUrlsQueue: Queue<String> =
        CollectionUtils.createValidQueue(liveStreamApiDataSource.apiHlsUrl, liveStreamApiDataSource.apiHlsUrls)

    /**
     * A call is added just before it is awaited and removed afterwards, so cancelActiveCall
     * reaches pending requests. Copy-on-write lets IO threads add and remove calls while another
     * thread iterates.
     */
    private val activeCalls: MutableList<Call<*>> = CopyOnWriteArrayList()
    /**
     * Set by requestLiveStreamInfo. If a fetcher is called directly before that and reaches a
     * callback, the lateinit access throws.
     */
    private lateinit var listener: LiveStreamPlaylistListener

    /**
     * Returns true only when a response has blockUser == true, after reporting PTB. A false
     * blockUser ends the search with false. A null result, a null blockUser, an unresolvable URL
     * or any failure moves on to the next URL, and an empty queue yields false. Example: with two
     * URLs, where the first throws HttpRequestException and the second returns blockUser = false,
     * the listener gets one secondary HTTP error and the method returns false.
     */
    private suspend fun checkUserIsBlocking(): Boolean {
        if (proxyTypeQueue.isEmpty()) return false

        val url = proxyTypeQueue.poll() ?: return checkUserIsBlocking()
        // A URL whose mustaches can't be resolved is skipped without any report; the other
        // fetchers do the same.
        val mutableUrl = StringUtils.replaceMustachesInUrl(url, apiMustacheResolver) ?: return checkUserIsBlocking()

        // Listener callbacks reached inside this block run on an IO thread, not on the main
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val call = proxyTypeApi.getProxyType(mutableUrl)
            activeCalls.add(call)
            try {
                val result = call.await()
                activeCalls.remove(call)
                result.proxyTypeResult?.let {
                    return@withContext when (it.blockUser) {
                        true -> {
                            listener.onError(ErrorId.PTB)
                            true
                        }

                        false -> {
                            false
                        }

                        else -> {
                            checkUserIsBlocking()
                        }
                    }
                }
                checkUserIsBlocking()
            } catch (e: HttpRequestException) {
                activeCalls.remove(call)
                listener.onSecondaryApiRequestHttpErrorCode(e.code, mutableUrl, e)
                checkUserIsBlocking()
            } catch (e: MalformedJsonException) {
                Loggi.e("Cant parse json", e)
                listener.onSecondaryApiParseResponseError(mutableUrl, e)
                checkUserIsBlocking()
            } catch (e: Exception) {
                activeCalls.remove(call)
                Loggi.e("PROXY_TYPE_FETCH_ERROR", e)
                checkUserIsBlocking()
            }
        }
    }

    /**
     * Tries each stream-list URL in turn. Every failure falls through to the next URL, and running
     * out reports API1NW. So a null return has always been reported to the listener already,
     * unless cancelActiveCall cancelled the call.
     */
    internal suspend fun getLiveStreamList(): LiveStreamList? {
        // Reached on the first call when there are no URLs, or after every URL has failed.
        // requestLiveStreamInfo reports API1UN for an initially empty queue before launching, so
        // from there API1NW means the URLs were exhausted.
        if (streamApiUrlsQueue.isEmpty()) {
            Loggi.e("GET_STREAM_INFO_ERROR: queue of urls is empty")
            listener.onError(ErrorId.API1NW)
            return null
        }

        val url = streamApiUrlsQueue.poll() ?: return getLiveStreamList()
        val mutableUrl = StringUtils.replaceMustachesInUrl(url, apiMustacheResolver) ?: return getLiveStreamList()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getStreamList(mutableUrl)
            activeCalls.add(call)
            try {
                val result = call.await()
                activeCalls.remove(call)
                result
            } catch (e: Exception) {
                activeCalls.remove(call)
                // A cancelled call ends the fallback, so cancelActiveCall stops the list search
                // instead of letting it move on to the next URL.
                if (call.isCanceled) return@withContext null
                Loggi.e("GET_STREAM_INFO_ERROR, url is: $mutableUrl")
                getLiveStreamList()
            }
        }
    }

    /**
     * Unlike the list fetch, running out of URLs here only logs and returns null, and a null
     * session still reaches the mapper. A blank session counts as a failure and the next URL is
     * tried.
     */
    internal suspend fun getLiveStreamSession(): LiveStreamSession? {
        if (apiHlsUrlsQueue.isEmpty()) {
            Loggi.w("HLS_SESSION api error: queue of urls is null or empty")
            return null
        }

        val url = apiHlsUrlsQueue.poll() ?: return getLiveStreamSession()
        val mutableUrl = StringUtils.replaceMustachesInUrl(url, apiMustacheResolver) ?: return getLiveStreamSession()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getLiveStreamSession(mutableUrl)
            activeCalls.add(call)
            try {
                val result = call.await()
                activeCalls.remove(call)
                if (result.session.isNullOrBlank()) {
                    Loggi.w("GET_HLS_SESSION_ERROR, url is: $mutableUrl")
                    getLiveStreamSession()
                } else {
                    result
                }
            } catch (e: HttpRequestException) {
                activeCalls.remove(call)
                listener.onSecondaryApiRequestHttpErrorCode(e.code, mutableUrl, e)
                getLiveStreamSession()
            } catch (e: MalformedJsonException) {
                activeCalls.remove(call)
                listener.onSecondaryApiParseResponseError(mutableUrl, e)
                getLiveStreamSession()
            } catch (e: Exception) {
                activeCalls.remove(call)
                Loggi.w("GET_HLS_SESSION_ERROR, url is: $mutableUrl")
                getLiveStreamSession()
            }
        }
    }

    /**
     * StreamFormatInfoException is caught as an IllegalArgumentException subtype and forwards its
     * own error id. Any other IllegalArgumentException from mapping becomes LS, and other
     * exception types are not caught here.
     */
    private fun processFinalResult(session: LiveStreamSession?, list: LiveStreamList) {
        try {
            val info = LiveInfoStreamMapper.map(session, list, apiMustacheResolver, teleportConfig)
            listener.onComplete(info)
        } catch (e: IllegalArgumentException) {
            if (e is StreamFormatInfoException) {
                listener.onError(e.errorId)
            } else {
                listener.onError(ErrorId.LS)
            }
        }
    }

    fun requestLiveStreamInfo(listener: LiveStreamPlaylistListener) {
        this.listener = listener

        if (streamApiUrlsQueue.isEmpty()) {
            listener.onError(ErrorId.API1UN)
            return
        }

        // The block check finishes before any stream request starts, so a blocked user gets only
        // PTB and no session or list fetch happens.
        launch {
            val isBlocked = checkUserIsBlocking()
            if (isBlocked) return@launch

            // Both fetches start before either is awaited, so they run concurrently. A null
            // session is passed on, while a null list ends the request silently, because
            // getLiveStreamList has already reported it or its call was cancelled.
            val urlSession = async { getLiveStreamSession() }
            val streamList = async { getLiveStreamList() }

            val session = urlSession.await()
            val list = streamList.await() ?: return@launch

            processFinalResult(session, list)
        }
    }

    /**
     * Cancels only the tracked calls; job and the launched coroutine stay active.
     * getLiveStreamSession has no isCanceled check, so an exception from a cancelled session call
     * falls through to its next URL.
     */
    fun cancelActiveCall() {
        activeCalls.forEach { it?.cancel() }
        activeCalls.clear()
    }

    /**
     * Main plus job means processFinalResult's callbacks are delivered on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * onComplete comes only from processFinalResult. onError carries API1UN, API1NW, PTB or a
     * mapping error id. The secondary callbacks are raised by the proxy-type and session fetchers;
     * stream-list failures are only logged.
     */
    interface LiveStreamPlaylistListener {
        /**
         * will be called with [liveStreamInfo] when it's successfully received
         */
        fun onComplete(liveStreamInfo: LiveStreamInfo?)

        /**
         * will be called with [errorType] if error occurs
         */
        fun onError(errorType: ErrorId)

        /**
         * will be called with [apiUrl] and [e] if error response code occurs
         */
        fun onSecondaryApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?)

        /**
         * will be called with [apiUrl] and [e] if any exception occurs while parsing response
         */
        fun onSecondaryApiParseResponseError(apiUrl: String?, e: Throwable?)
    }
}
