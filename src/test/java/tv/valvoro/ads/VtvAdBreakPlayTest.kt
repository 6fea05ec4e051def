/*
 * Plays a preroll ad break through VtvAdSdk against a local server that serves a VAST document,
 * the creative video from stubs/backend, and empty 200 answers for everything else, recording
 * every requested path. playBreak() builds the SDK in a fresh activity with a block listener that
 * records started and completed, calls prepareAd and then playAd, and pumps the main looper until
 * completed or twenty seconds. The tests then check the block events and the paths requested: the
 * impression, start and complete trackers, with complete last, and, when a wrapper leads, that its
 * target was requested and the next inline ad still played.
 */
package tv.valvoro.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.listeners.AdsBlockListener

/** An ad break played from a VAST answer of an ad server on this machine: the creative plays to its end and is tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VtvAdBreakPlayTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Synchronized because the server's handler thread appends paths while the test thread reads
     * them.
     */
    private val requested = Collections.synchronizedList(mutableListOf<String>())

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theBreakPlaysItsCreativeAndTracksImpressionStartAndComplete() {
        val base = serve()

        assertEquals(listOf("started", "completed"), playBreak(base))
        assertTrue("the creative was never fetched", "/ad.mp4" in requested)
        val tracked = requested.filter { it.startsWith("/track/") }
        // Compared as a set, so the order of impression and start is left open; only complete is
        // required to come last.
        assertEquals(setOf("/track/impression", "/track/start", "/track/complete"), tracked.toSet())
        assertEquals("/track/complete", tracked.last())
    }

    @Test
    fun anAdWhoseWrapperLeadsNowhereLeavesTheNextAdOfTheBreakToPlay() {
        val base = serve(withLeadingWrapper = true)

        assertEquals(listOf("started", "completed"), playBreak(base))
        // /missing is only ever requested by following the wrapper's VASTAdTagURI, so its presence
        // shows the wrapper was resolved.
        assertTrue("the wrapper was never followed", "/missing" in requested)
        assertTrue("the creative after it was never fetched", "/ad.mp4" in requested)
    }

    private fun playBreak(base: String): List<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The container becomes the activity's content, giving the ad player an attached view to
        // play in.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val block = Collections.synchronizedList(mutableListOf<String>())
        val sdk = VtvAdSdk.Builder(Ad.Position.Preroll, listOf(Ad.Vast(base + "vast", emptyMap())), container)
            .setAdsBlockListener(object : AdsBlockListener() {
                override fun onAdsBlockStarted() { block += "started" }
                override fun onAdsBlockCompleted() { block += "completed" }
            })
            .build()

        // prepareAd is called before playAd, and playAd is passed null.
        sdk.prepareAd()
        sdk.playAd(null)
        val end = System.currentTimeMillis() + 20_000
        // Each pass advances the main looper by 100 ms and sleeps so that network and player work
        // elsewhere can progress; the loop stops once completed is recorded or after 20 s.
        while ("completed" !in block && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return block
    }

    /** With a leading wrapper, the break's first ad wraps an address that answers with no VAST. */
    private fun serve(withLeadingWrapper: Boolean = false): String {
        val base = "http://127.0.0.1:" + server.address.port + "/"
        // The wrapper ad, id 0, comes before the inline ad with id 1, making it the break's first
        // ad; its VASTAdTagURI points at /missing, which the handler answers with an empty body.
        val wrapper = if (withLeadingWrapper) "<Ad id=\"0\"><Wrapper><AdSystem>test</AdSystem>" +
            "<VASTAdTagURI><![CDATA[${base}missing]]></VASTAdTagURI></Wrapper></Ad>" else ""
        // The inline ad lists an impression URL, start and complete tracking URLs and one
        // progressive mp4 media file, all pointing back at this server, with a one second
        // duration.
        val vast = "<VAST version=\"3.0\">$wrapper<Ad id=\"1\"><InLine><AdSystem>test</AdSystem><AdTitle>t</AdTitle>" +
            "<Impression><![CDATA[${base}track/impression]]></Impression>" +
            "<Creatives><Creative id=\"c1\"><Linear><Duration>00:00:01</Duration><TrackingEvents>" +
            "<Tracking event=\"start\"><![CDATA[${base}track/start]]></Tracking>" +
            "<Tracking event=\"complete\"><![CDATA[${base}track/complete]]></Tracking></TrackingEvents>" +
            "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">" +
            "${base}ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"
        server.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            val body = when (exchange.requestURI.path) {
                "/vast" -> vast.toByteArray()
                "/ad.mp4" -> File("stubs/backend/media/sample.mp4").readBytes()
                else -> ByteArray(0)
            }
            // Every path gets a 200, including /missing and the tracking paths; an empty body is
            // sent with length -1, meaning no body.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        return base
    }
}
