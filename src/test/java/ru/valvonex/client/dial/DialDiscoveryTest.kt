/*
 * Feeds hand-written SSDP search answers to the DIAL answer handler, which fetches device
 * manifests and the app endpoint from a local HTTP server. Each answer's LOCATION points at a path
 * registered with manifest(), and app() registers /apps/ivi with a chosen status. The listener
 * collects the devices that resolve, and every handler logs the path it served, so the tests check
 * both what was listed and the order of requests.
 */
package ru.valvonex.client.dial

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Casting: a TV that answers the SSDP search is resolved through its DIAL manifest and app (here on this machine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialDiscoveryTest {

    /**
     * Port 0 lets the system choose a free port, which base reads before the server is started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base = "http://127.0.0.1:${server.address.port}"
    private val devices = mutableListOf<SsdpDevice>()
    /**
     * Paths in the order the server handled them; filled on the server's threads and read only
     * after the worker thread has been joined.
     */
    private val requested = mutableListOf<String>()

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aTvWhoseAppAnswersIsListedAsAReceiver() {
        manifest("/desc.xml", "LG TV")
        app(200)
        server.start()

        answerSearch("/desc.xml")

        assertEquals(
            listOf(SsdpDevice("[DIAL]LG TV 55UK", "192.168.1.20", "$base/apps/ivi", "$base/desc.xml", "uuid:tv-1")),
            devices
        )
    }

    @Test
    fun samsungTvsAndTvsWithoutTheAppAreNotListed() {
        manifest("/samsung.xml", "Samsung TV")
        manifest("/lg.xml", "LG TV")
        app(404)
        server.start()

        answerSearch("/samsung.xml")
        answerSearch("/lg.xml")

        // Both manifests are fetched, but only the LG one leads to a request for /apps/ivi, and
        // that request's 404 keeps the LG TV off the list too.
        assertEquals(listOf("/samsung.xml", "/lg.xml", "/apps/ivi"), requested)
        assertEquals(emptyList<SsdpDevice>(), devices)
    }

    private fun manifest(path: String, friendlyName: String) {
        server.createContext(path) { exchange ->
            requested += exchange.requestURI.path
            val body = "<root><device><friendlyName>$friendlyName</friendlyName><modelName>55UK</modelName>" +
                "<UDN>uuid:tv-1</UDN></device></root>"
            // This header's value is the base the expected app URL is built on: base/apps/
            // followed by ivi.
            exchange.responseHeaders.add("Application-URL", "$base/apps/")
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
    }

    private fun app(status: Int) {
        server.createContext("/apps/ivi") { exchange ->
            requested += exchange.requestURI.path
            // A length of -1 sends no body, so the status alone decides the outcome.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
    }

    /** The M-SEARCH manager hands each answer to this handler off the main thread, where it resolves in place. */
    private fun answerSearch(path: String) {
        val handler = DialMsearchAnswerHandler(DialIviAppDiscoveryResolver(object : DialLgSamsungDiscovery.DiscoveryListener {
            override fun onDevice(device: SsdpDevice?) {
                devices += device!!
            }
        }))
        val answer = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: $base$path\r\n" +
            "ST: urn:dial-multiscreen-org:service:dial:1\r\n\r\n"
        // Resolution happens on this worker thread; join waits at most 10 s, after which the lists
        // are read.
        val worker = Thread { handler(answer, "192.168.1.20") }
        worker.start()
        worker.join(10_000)
    }
}
