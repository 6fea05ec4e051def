/*
 * Drives the live stream info provider against a local HTTP server whose proxy path returns a
 * fixed JSON answer and whose streams paths always fail with a 500, counting each streams request.
 * request() builds a data source with a primary and one secondary streams address plus the
 * proxy-type addresses, starts the request, and collects the error ids sent to the listener. It
 * pumps the main looper until an error arrives or ten seconds pass. A blocked user ends with PTB
 * before any streams request, while an unblocked one makes both streams addresses fail and ends
 * with API1NW.
 */
package ru.welsavia.channelone.tv1player.api

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.ErrorId

/** The channel player asks the stream API (here on this machine) for a channel's streams, URL after URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveStreamInfoProviderTest {

    private var server: HttpServer? = null
    /**
     * Atomic because the HTTP server's handler thread increments it while the test thread reads
     * it.
     */
    private val streamListRequests = AtomicInteger()

    @After
    fun stopServer() {
        server?.stop(0)
    }

    @Test
    fun aBlockedUserGetsPtbAndNoStreamIsAskedFor() {
        val base = serve(proxyAnswer = """{"result": {"block_user": true}}""")

        assertEquals(listOf(ErrorId.PTB), request(base, proxyTypeUrls = listOf(base + "proxy")))
        // No request reached /streams, so the block is decided from the proxy answer before any
        // stream list is fetched.
        assertEquals(0, streamListRequests.get())
    }

    @Test
    fun whenEveryStreamListUrlFailsThePlayerGetsApi1nw() {
        val base = serve(proxyAnswer = """{"result": {"block_user": false}}""")

        assertEquals(listOf(ErrorId.API1NW), request(base, proxyTypeUrls = listOf(base + "proxy")))
        // Two requests: the primary streams/1 and the single secondary streams/2 each failed once
        // before the error was reported.
        assertEquals(2, streamListRequests.get())
    }

    private fun request(base: String, proxyTypeUrls: List<String>): List<ErrorId> {
        val errors = mutableListOf<ErrorId>()
        // Only the first address, the one-element list after it and the proxy-type list vary here;
        // the remaining arguments are empty strings, an empty list or null.
        val source = LiveStreamApiDataSource(
            base + "streams/1", listOf(base + "streams/2"), "", emptyList(), proxyTypeUrls, "", null, ""
        )
        LiveStreamInfoProvider(RetrofitLimitedRequestsClient.client, source, null, null)
            .requestLiveStreamInfo(object : LiveStreamInfoProvider.LiveStreamPlaylistListener {
                override fun onComplete(liveStreamInfo: LiveStreamInfo?) = Unit
                override fun onError(errorType: ErrorId) {
                    errors += errorType
                }
                override fun onSecondaryApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String?, e: Throwable?) = Unit
                override fun onSecondaryApiParseResponseError(apiUrl: String?, e: Throwable?) = Unit
            })
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs the pending main looper tasks and sleeps so that the network work can
        // finish; the loop stops at the first error or after 10 s, and an empty list is returned
        // on timeout.
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return errors
    }

    private fun serve(proxyAnswer: String): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/proxy") { exchange ->
            val body = proxyAnswer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.createContext("/streams") { exchange ->
            streamListRequests.incrementAndGet()
            // Length -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        this.server = server
        // The address ends in a slash, so request() can append the proxy and streams paths.
        return "http://127.0.0.1:${server.address.port}/"
    }
}
