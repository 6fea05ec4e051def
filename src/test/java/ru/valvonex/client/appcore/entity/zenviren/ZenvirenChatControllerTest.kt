/*
 * Runs the support chat end to end against two local HTTP servers: a small service desk built in
 * the companion object, and the backend stub whose port becomes the mapi base URL. The test signs
 * a user in with a session taken from the backend's login reply, builds the chat controller over
 * one states graph, and fires the who-am-i and version events into that graph. It then waits for
 * the controller's isSent flag before opening the chat. The desk records every AddComment body in
 * a shared list and builds each GetFeed answer from that list, so the test can check the shown
 * comments and the fields that were sent.
 */
package ru.valvonex.client.appcore.entity.zenviren

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.ticket.TicketActivity
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.appcore.utils.AppKeysUtils
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.AppVersionReader
import ru.valvonex.appcore.entity.VersionInfoProviderRunner
import ru.valvonex.appcore.entity.VersionInfoProviderWhoAmIRunner
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent
import ru.valvonex.appcore.initializers.UserControllerInitializerModule
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.R
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.client.utils.PlatformUtilsDelegateImpl
import ru.valvonex.mapping.value.ObjectMapProvider
import ru.valvonex.mapping.value.ValueMapHolder
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.user.Properties
import ru.valvonex.models.user.User
import ru.valvonex.pivi.PiviRetrofitClient
import ru.valvonex.pivi.ZenvirenRequester
import ru.valvonex.processor.ServerValueMapFiller
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager
import stubs.backend.Backend

/** The support chat: a signed-in user's chat key comes from the backend, the chat opens, a typed comment reaches the service desk (here on this machine) and its reply shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenvirenChatControllerTest {

    companion object {
        /**
         * Port 0 lets the system pick a free port, which is read back from desk.address when the
         * base URL property is set.
         */
        private val desk = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        /**
         * Written on the desk's handler threads and read on the test thread. It lives in the
         * companion object, so it is not cleared between tests.
         */
        private val sent = CopyOnWriteArrayList<JSONObject>()

        @BeforeClass
        @JvmStatic
        fun startDesk() {
            // Each posted comment is parsed and appended in arrival order; the client only ever
            // gets an empty JSON object back.
            desk.createContext("/AddComment") { ex -> sent += JSONObject(ex.requestBody.readBytes().decodeToString()); answer(ex, "{}") }
            // The feed is rebuilt from sent on every call: comment ids are the 1-based positions
            // in sent, each marked inbound, and the desk's reply with id 99 follows them.
            desk.createContext("/GetFeed") { ex ->
                val mine = sent.mapIndexed { i, c -> """{"comment_id":${i + 1},"body":"${c.getString("comment")}","is_inbound":true}""" }
                val reply = """{"comment_id":99,"body":"We are looking into it","is_inbound":false,"author":{"name":"Support"}}"""
                // With nothing sent, the comments array is empty and the reply is held back. With
                // one comment sent, the array is that comment as id 1 followed by the Support
                // reply as id 99.
                answer(ex, """{"comments":[${if (mine.isEmpty()) "" else (mine + reply).joinToString(",")}]}""")
            }
            desk.start()
            // Both base URLs are set once for the class, and the test later reads mapi.base.url
            // back to build its login request.
            System.setProperty("servicedesk.base.url", "http://127.0.0.1:${desk.address.port}/")
            // Backend.start(0) gives the port the backend stub listens on.
            System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        }

        private fun answer(ex: com.sun.net.httpserver.HttpExchange, body: String) {
            // The declared length is the byte count of the encoded body, not its character count,
            // so it still matches when a body holds non-ASCII text.
            ex.sendResponseHeaders(200, body.toByteArray().size.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }

        @AfterClass
        @JvmStatic
        fun stopDesk() {
            // stop(0) closes the desk without a grace period. The properties are cleared so later
            // test classes do not inherit these addresses.
            desk.stop(0)
            System.clearProperty("servicedesk.base.url")
            System.clearProperty("mapi.base.url")
        }
    }

    @After
    fun signOut() {
        // Removes the signed-in user from the singleton controller so it does not carry into the
        // next test.
        UserControllerImpl.getInstance().resetIviUser()
    }

    /**
     * Polls every 20 ms for up to 10 s and idles the paused main looper each round so that posted
     * main-thread work runs. The last assertTrue checks the condition again, so a timeout fails
     * the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Pre-order walk of the view tree: the view itself, then each child's subtree in child order.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theSignedInUserSendsACommentAndSeesTheSupportReply() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreferencesManager.initInstance(activity)
        PlatformUtils.delegate = PlatformUtilsDelegateImpl()
        ValueMapHolder.provider = ObjectMapProvider(listOf(ServerValueMapFiller()))
        AppKeysUtil.applyAppKeys(AppKeysUtils.getDefaultKeys(activity), null)
        // Logs in at the backend stub over plain HTTP; the session field of its JSON reply becomes
        // the user's session.
        val login = URL(System.getProperty("mapi.base.url") + "pivi/rabbi.LoginService/ByEmailPassword?email=viewer@example.com&password=secret1")
        val users = UserControllerImpl.getInstance()
        val graph = AppStatesGraph()
        // Built only for its effect on users and graph; the instance is not kept.
        UserControllerInitializerModule(users, graph)
        users.setIviUser(User().also { it.id = 1; it.session = JSONObject(login.readText()).getString("session"); it.mActiveProfileId = 1; it.properties = Properties() })
        val alive = AliveRunner(ActivityCallbacksProvider(null), graph)
        val chat = ZenvirenChatControllerImpl(activity, activity, users, VersionInfoProviderWhoAmIRunner(alive, graph),
            VersionInfoProviderRunner(alive, graph, AppVersionReader(users)),
            ZenvirenRequester(PiviRetrofitClient(OkHttpHolder.sProvider, PreferencesManager.sInstance)), graph, alive)
        val whoAmI = WhoAmI().also { it.ip = "127.0.0.1" }
        graph.notifyEvent(StartedWhoAmIEvent(whoAmI))
        graph.notifyEvent(StartedVersionInfoEvent(whoAmI, VersionInfo()))

        chat.updateUserInfo()
        waitFor { chat.isSent }
        // The chat is opened only after isSent has turned true.
        chat.openChat()
        // Idling lets the activity start requested by openChat be recorded, so that
        // nextStartedActivity can return its intent.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started activities but does not launch them, so the ticket activity
        // is built from the captured intent.
        val ticket = Robolectric.buildActivity(TicketActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val root = ticket.get().window.decorView
        // The first EditText and the first Button in pre-order are taken as the comment box and
        // the send button.
        root.all().filterIsInstance<EditText>().first().setText("The film does not start")
        root.all().filterIsInstance<Button>().first().performClick()
        waitFor { sent.size == 1 }
        // After a pause/resume cycle, the shown list must become the welcome text, the typed
        // comment and the desk's reply, in the feed's order.
        ticket.pause().resume()
        val shown = listOf(activity.getString(R.string.zenviren_welcome), "The film does not start", "We are looking into it")
        waitFor { ticket.get().shownComments() == shown }

        assertEquals(activity.getString(R.string.zenviren_title), ticket.get().title)
        assertEquals(activity.getString(R.string.zenviren_key), sent[0].getString("app_id"))
        // The security key is expected to be the user_id with an sdk- prefix; for example, user_id
        // 42 gives sdk-42.
        assertEquals("sdk-" + sent[0].getString("user_id"), sent[0].getString("security_key"))
        assertEquals("The film does not start", sent[0].getString("comment"))
        assertTrue(sent[0].getString("user_name").endsWith(" 127.0.0.1"))
    }
}
