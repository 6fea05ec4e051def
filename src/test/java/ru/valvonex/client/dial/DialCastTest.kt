package ru.valvonex.client.dial

import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.valvonex.tools.UserProvider

/** Casting: a TV chosen in the cast chooser is connected, and a content cast to it is launched in the TV's app with the viewer's session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialCastTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base = "http://127.0.0.1:${server.address.port}"
    private val launches = LinkedBlockingQueue<String>()
    private val events = mutableListOf<String>()

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aFilmCastToTheChosenTvIsLaunchedThereAndDisconnectingEndsTheSession() {
        server.createContext("/apps/ivi") { exchange ->
            launches += exchange.requestMethod + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            exchange.sendResponseHeaders(201, -1)
            exchange.close()
        }
        server.start()
        // As RemoteDeviceControllerImpl sets it up: its listener, the signed-in viewer's session and uid.
        val manager = UpnpDialManager(RuntimeEnvironment.getApplication(), object : DialManagerListener {
            override fun onDeviceConnected(device: SsdpDevice?) {
                events += "connected ${device?.name}"
            }

            override fun onDeviceDisconnected() {
                events += "disconnected"
            }
        }, object : UserProvider {
            override fun provideSession() = "session-7"
            override fun provideUid() = 7L
        })
        val tv = SsdpDevice("[DIAL]LG TV 55UK", "127.0.0.1", "$base/apps/ivi", "$base/desc.xml", "uuid:tv-1")

        // The chooser hands the picked TV to the provider; the cast then plays the film from 90 s, as
        // CastManageModule.startCastForDial does.
        manager.dialItemsProvider.onChoose(tv)
        tv.dialSmartTvApi!!.play(101, 90)

        assertEquals(
            "POST {\"action\":\"play\",\"action_params\":{\"session\":\"session-7\",\"uid\":7,\"content_id\":\"101\"," +
                "\"start_time\":\"90\",\"content_type\":\"content\"},\"type\":\"rpc\"}",
            launches.poll(10, TimeUnit.SECONDS)
        )
        assertEquals(tv, manager.dialItemsProvider.connectedControl!!.device)

        manager.dialItemsProvider.connectedControl!!.disconnect()
        ShadowLooper.idleMainLooper()
        assertFalse(tv.isConnected)
        assertEquals(null, manager.dialItemsProvider.connectedControl)
        assertEquals(listOf("connected [DIAL]LG TV 55UK", "disconnected"), events)
    }
}
