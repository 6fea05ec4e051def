package ru.valvonex.client.screensimpl.screennoconnection

import android.content.Context
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts

/**
 * No connection: with the device offline the navigator's no-connection screen (showNoConnection, as the app opens it
 * when an action needs the network) stays and shows its title, text and two captioned buttons, none over another;
 * online it closes itself as it enters.
 */
@RunWith(RobolectricTestRunner::class)
class NoConnectionScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun offlineTheScreenIsReadable() {
        val component = AppScreens.start()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        AppScreens.drawn(component, NoConnectionScreen::class.java) { it.showNoConnection() }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the screen's texts") { "Bad connection" in composeTexts(root) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        assertEquals(listOf("Bad connection", "No connection text", "Try again", "Go to downloads"), composeTexts(root))
    }
}
