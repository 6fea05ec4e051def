/*
 * Checks only the preparation step of VtvAdSdk: a local server returns a given VAST document at
 * /vast, and prepare() builds a preroll SDK over that single URL, calls prepareAd and waits for
 * onAdPrepared. The result has three values: null until the callback fires, then its success flag.
 * The wait pumps the main looper for up to fifteen seconds, and a null result fails the test
 * there. An inline ad with a media file prepares successfully, while a VAST document with no ad
 * reports failure.
 */
package tv.valvoro.ads

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.listeners.AdsBlockListener

/** An ad break prepared from a VAST answer that an ad server on this machine gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VtvAdSdkTest {

    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    @Test
    fun inlineVastWithAMediaFilePreparesTheBreak() {
        val base = serve(
            "<VAST version=\"3.0\"><Ad id=\"1\"><InLine><AdSystem>test</AdSystem><AdTitle>t</AdTitle>" +
                "<Creatives><Creative id=\"c1\"><Linear><Duration>00:00:05</Duration><MediaFiles>" +
                "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">" +
                "http://127.0.0.1/ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives>" +
                "</InLine></Ad></VAST>"
        )

        assertEquals(true, prepare(base + "vast"))
    }

    @Test
    fun vastWithoutAnAdPreparesNothing() {
        val base = serve("<VAST version=\"3.0\"></VAST>")

        assertEquals(false, prepare(base + "vast"))
    }

    private fun prepare(vastUrl: String): Boolean? {
        var prepared: Boolean? = null
        // The container is built on the application context and never attached to a window, since
        // nothing is played here.
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        val sdk = VtvAdSdk.Builder(Ad.Position.Preroll, listOf(Ad.Vast(vastUrl, emptyMap())), container)
            .setAdsBlockListener(object : AdsBlockListener() {
                override fun onAdPrepared(isSuccess: Boolean) {
                    prepared = isSuccess
                }
            })
            .build()

        sdk.prepareAd()
        val end = System.currentTimeMillis() + 15_000
        // Each pass runs all pending main looper tasks and sleeps so that the network work can
        // finish; the loop stops once the callback has set a value or after 15 s.
        while (prepared == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A null result means the callback never fired within the wait, and the test fails here
        // rather than comparing null.
        assertNotNull("the break was never prepared", prepared)
        return prepared
    }

    private fun serve(vast: String): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/vast") { exchange ->
            val body = vast.toByteArray()
            // Served as XML with a 200 and the exact body length.
            exchange.responseHeaders.add("Content-Type", "application/xml")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        this.server = server
        // Ends in a slash, so the tests append vast to reach the served path.
        return "http://127.0.0.1:" + server.address.port + "/"
    }
}
