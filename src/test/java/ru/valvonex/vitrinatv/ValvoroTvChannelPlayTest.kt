/*
 * Runs the channel player end to end against an HTTP server on a free local port. serve() answers
 * the config request with the streams API address, the streams request with an HLS playlist
 * address, and media paths with files read from stubs/backend. After initialising the SDK, the
 * test adds the player fragment to a container through ValvoroTvImpl and attaches a listener that
 * records each player state's class name and each error code. It then pumps the main looper until
 * STARTED is seen, an error arrives or twenty seconds pass, and expects no errors and PREPARING
 * then STARTED as the first distinct states.
 */
package ru.valvonex.vitrinatv

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer

/**
 * The channel player plays a channel: the player fragment the channel screen adds (ValvoroTvImpl) reads the channel's
 * remote config, asks its streams API for the streams and plays the HLS stream of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValvoroTvChannelPlayTest {

    /**
     * Port 0 lets the system pick a free port, which serve() reads back to build the addresses;
     * the server is stopped after each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun theChannelsStreamIsPreparedThenStarted() {
        val base = serve()
        ValvoroSDK.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container gets an id one above android.R.id.content, giving the fragment manager its
        // own view id to add the fragment into.
        val container = FrameLayout(activity).also { it.id = android.R.id.content + 1; activity.setContentView(it) }
        // Synchronized lists, so that appends from the callbacks and reads in the polling loop
        // need no separate locking.
        val states = Collections.synchronizedList(mutableListOf<String>())
        val errors = Collections.synchronizedList(mutableListOf<VideoPlayer.ErrorCode?>())
        // Delegates every callback to the Empty listener and overrides two of them: on init it
        // hooks a state listener that records the state class's simple name, and on error it
        // records the code.
        val listener = object : ValvoroTVPlayerListener by ValvoroTVPlayerListener.Empty {
            override fun onInitValvoroTVPlayer(valvoroTVPlayer: ru.welsavia.channelone.tv1player.player.ValvoroTvPlayerApi?) {
                valvoroTVPlayer?.setOnStateChangedListener(VideoPlayer.OnStateChangedListener { state, _ -> states += state::class.java.simpleName })
            }
            override fun onErrorValvoroTVPlayer(errorMsg: String?, errorCode: VideoPlayer.ErrorCode?) {
                errors += errorCode
            }
        }

        // The fragment callback attaches the listener, which relies on the added fragment being a
        // ValvoroTVPlayerFragment; the cast throws otherwise.
        ValvoroTvImpl().addFragment(activity.supportFragmentManager, container.id, base + "config", null) { fragment ->
            (fragment as ValvoroTVPlayerFragment).setValvoroTVPlayerListener(listener)
        }
        val end = System.currentTimeMillis() + 20_000
        // Each pass advances the main looper by 100 ms to run posted callbacks and then sleeps
        // briefly so that work on other threads can progress; the loop ends on STARTED, on the
        // first error or after 20 s.
        while ("STARTED" !in states && errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        assertEquals(emptyList<VideoPlayer.ErrorCode?>(), errors)
        // distinct() drops repeated states, so only the first two different states are compared.
        assertEquals(listOf("PREPARING", "STARTED"), states.distinct().take(2))
    }

    /** The channel's remote config names the streams API; the streams API names the stand-in's HLS playlist. */
    private fun serve(): String {
        // Built from the port the server was bound to and ending in a slash, so paths can be
        // appended directly.
        val base = "http://127.0.0.1:" + server.address.port + "/"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = when {
                path == "/config" -> """{"result": {"sdk_config": {"api_version": "1.0", "streams_api_url": "${base}streams"}}}""".toByteArray()
                path == "/streams" -> """{"hls": ["${base}media/channel.m3u8"]}""".toByteArray()
                // Media paths map to files under stubs/backend, a path relative to the working
                // directory, so the test must run from the directory that holds stubs.
                path.startsWith("/media/") -> File("stubs/backend$path").readBytes()
                else -> ByteArray(0)
            }
            // An empty body is answered as a 404 with length -1, which tells the HTTP server that
            // no body follows; anything else is a 200 with its exact length.
            exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        return base
    }
}
