/*
 * Serves two addresses from one local HTTP server: /reserve returns a JSON body with a timestamp
 * and an empty restrictions list, while any other path, /main included, answers 500 with no body.
 * The repository is created over both addresses, main first, with the project's Retrofit client
 * built with 5000 for both of its numeric arguments, and restrictionsResult is then read twice.
 */
package ru.welsavia.channelone.tv1player.util

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.welsavia.channelone.tv1player.api.RetrofitOkHttpClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener

/** The channel's restrictions are fetched from its list of addresses: one that answers with a server error gives way to the next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictionsRepositoryTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun anAddressAnsweringWithAServerErrorGivesWayToTheNext() {
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/reserve") """{"current_ts": 1, "restrictions": []}""".toByteArray() else ByteArray(0)
            // Any path other than /reserve gets an empty body, which is answered as a 500 with
            // length -1, meaning no body.
            exchange.sendResponseHeaders(if (body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}/"
        val retrofit = RetrofitOkHttpClient.getClient(RuntimeEnvironment.getApplication(), 5000, 5000)
        // Main is listed before reserve, so a repository that walks the list in order reaches the
        // reserve only after main has failed.
        val repository = RestrictionsRepository.createInstance(retrofit, listOf(base + "main", base + "reserve"), SecondaryApiErrorListener.Empty)

        assertNull(repository.restrictionsResult())
        assertEquals(emptyList<Any>(), repository.restrictionsResult()?.restrictionApiModels)
    }
}
