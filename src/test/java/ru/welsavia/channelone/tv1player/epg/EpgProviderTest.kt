/*
 * Points the EPG provider at a local server that returns one fixed JSON body with a chosen status
 * at /epg, then runs its first request once with runBlocking. The shared listener records every
 * programme reported as started, and the API listener records HTTP error codes, so each test reads
 * back what the provider reported. The first test builds two programmes around the current time
 * and expects only the one whose begin and end enclose now to be reported and made current. The
 * second expects a 500 to reach the API listener, with no programme started and an empty current
 * programme.
 */
package ru.welsavia.channelone.tv1player.epg

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welsavia.channelone.tv1player.api.RetrofitLimitedRequestsClient
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.Program

/** The channel player learns the programme on air from the EPG server (here one on this machine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpgProviderTest {

    private var server: HttpServer? = null
    private val started = mutableListOf<Program>()
    private val httpErrors = mutableListOf<Int>()

    private val listener = object : InternalEpgListener {
        override fun newProgramStarted(program: Program) {
            started += program
        }

        override fun onTvisUrlChanged() = Unit
    }

    private val apiListener = object : EpgApiListener {
        override fun onEpgApiRequestHttpErrorCode(httpErrorCode: Int, apiUrl: String, e: Throwable?) {
            httpErrors += httpErrorCode
        }

        override fun onEpgApiParseResponseError(apiUrl: String, e: Throwable?) = Unit
    }

    @After
    fun stopServer() {
        server?.stop(0)
    }

    @Test
    fun theProgrammeOnAirIsTheOneWhosePeriodHoldsNow() {
        // Seconds since the epoch, the same unit as begin_ts and end_ts.
        val now = System.currentTimeMillis() / 1000
        // Earlier ran from two hours ago to one hour ago and is over, while News began a minute
        // ago and ends in an hour; with now at 10000, Earlier covers 2800 to 6400 and News covers
        // 9940 to 13600, which holds now.
        val url = serve(
            200, """{"id": 7, "programmes": [
                {"id": 1, "begin_ts": ${now - 7200}, "end_ts": ${now - 3600}, "title": "Earlier"},
                {"id": 2, "begin_ts": ${now - 60}, "end_ts": ${now + 3600}, "title": "News"}]}"""
        )
        val provider = EpgProvider(EpgInitialData(url, 1000, 1000), listener, apiListener, RetrofitLimitedRequestsClient.client)

        // runBlocking holds the test thread until firstOnceRequest has finished, so the lists are
        // complete when they are asserted.
        runBlocking { provider.firstOnceRequest() }

        assertEquals(listOf("News"), started.map { it.title })
        // The current client programme carries the id 2 of the News entry in the JSON.
        assertEquals(2, provider.getCurrentClientProgram().valvoroTvProgramId)
    }

    @Test
    fun anHttpErrorReachesTheListenerAndStartsNoProgramme() {
        val provider = EpgProvider(EpgInitialData(serve(500, "{}"), 1000, 1000), listener, apiListener, RetrofitLimitedRequestsClient.client)

        runBlocking { provider.firstOnceRequest() }

        assertEquals(listOf(500), httpErrors)
        assertTrue(started.isEmpty())
        // With the request failed, the current programme is the empty one rather than either
        // programme.
        assertTrue(provider.getCurrentProgram().isEmptyProgram())
    }

    private fun serve(status: Int, json: String): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/epg") { exchange ->
            val body = json.toByteArray()
            // The JSON content type is set on every answer, the 500 included.
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        this.server = server
        return "http://127.0.0.1:${server.address.port}/epg"
    }
}
