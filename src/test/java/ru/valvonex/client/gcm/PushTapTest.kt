package ru.valvonex.client.gcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen
import ru.valvonex.client.screensimpl.screencollection.CollectionScreen
import ru.valvonex.client.screensimpl.screensomethingwentwrong.SomethingWentWrongScreen
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogScreen
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen
import ru.valvonex.client.utils.NavigationHelper
import stubs.backend.Backend

/** Intents open the screen they name: a film push's tap and a link handed to the running app, a link it starts with. */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aFilmPushsTapOpensTheFilmCardAndALinkItsScreen() {
        val navigator = AppScreens.start().navigator()
        // the system creates the manifest's providers when the process starts: androidx.startup's sets up WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.valvonex.client.androidx-startup")
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com").addData("delivery_id", "d-1")
            .addData("user_message", "Тихая гавань").addData("action", "/movie/open").addData("action_params", "{\"id\": 101}").build()
        Robolectric.buildService(PushReceiveService::class.java).create().get().onMessageReceived(push)

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val notification = notifications.allNotifications.single()
        assertEquals("Тихая гавань", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // MainActivity is single-task: the tap's intent reaches the running activity
        var served = Backend.served().size
        AppScreens.activity!!.newIntent(shadowOf(notification.contentIntent).savedIntent)
        AppScreens.runUntil("the film card") { NavigationHelper.getClass(navigator.currentFragment) == ContentCardScreen::class.java }
        assertTrue(Backend.served().drop(served).contains("GET /videoinfo/v7"))
        assertEquals(0, notifications.allNotifications.size)

        // a link from a browser or another app
        served = Backend.served().size
        AppScreens.activity!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ruiviclient://collection/open/1002")))
        AppScreens.runUntil("the collection") { NavigationHelper.getClass(navigator.currentFragment) == CollectionScreen::class.java }
        assertTrue(Backend.served().drop(served).contains("GET /collectioninfo/v5"))
    }

    @Test
    fun aLinkTheAppStartsWithOpensItsScreenOverTheMainPage() {
        val component = AppScreens.start(link = Uri.parse("ruiviclient://tvchannel/open/1"))
        // the channel's screen opens once the main page has loaded, over it
        AppScreens.runUntil("the channel over the loaded main page") {
            component.appStatesGraph().getStateEventBehaviorSubject(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED).hasValue()
                && NavigationHelper.getClass(component.navigator().currentFragment) == TvChannelPlayerScreen::class.java
        }
    }

    @Test
    fun aCategoryLinkOpensTheCatalogDrawnOverTheMainPage() {
        val component = AppScreens.start(link = Uri.parse("ruiviclient://movies"))
        AppScreens.activity!!.visible()
        // the films tab's page (the stand-in's page 2) loads its blocks; a page the server refuses opens the error screen
        AppScreens.runUntil("the catalog's page and its blocks") {
            NavigationHelper.getClass(component.navigator().currentFragment) == LiveSearchCatalogScreen::class.java
                && Backend.served().takeLastWhile { it != "GET /pages/v5" }.contains("GET /collection/catalog/v7")
        }
        // the error screen the app shows where a page fails is drawn too (its info block sits in its scrolling column)
        component.navigator().showSomethingWentWrong()
        AppScreens.runUntil("the error screen drawn") {
            val screen = component.navigator().currentFragment
            NavigationHelper.getClass(screen) == SomethingWentWrongScreen::class.java && (screen as Fragment).requireView().height > 0
        }
    }
}
