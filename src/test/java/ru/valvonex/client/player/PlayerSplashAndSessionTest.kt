package ru.valvonex.client.player

import android.os.Bundle
import android.os.Process
import android.widget.FrameLayout
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import ru.valvonex.client.player.mediaservice.CustomSessionCommands
import ru.valvonex.client.player.mediaservice.EmbeddedPlayerMediaService
import ru.valvonex.client.player.splash.IviSplashControllerImpl

/** The player's splash, which the playback flow waits on, and the background playback's media session. */
@RunWith(RobolectricTestRunner::class)
class PlayerSplashAndSessionTest {

    private var mediaService: ServiceController<EmbeddedPlayerMediaService>? = null

    @After
    fun stop() {
        mediaService?.destroy()
    }

    /** A splash shown with no showing time is hidden at once, and its listener (the playback flow) hears so. */
    @Test
    fun aSplashWithNoShowingTimeTellsItsListenerItIsHidden() {
        val splash = IviSplashControllerImpl(FrameLayout(RuntimeEnvironment.getApplication()))
        // marathon mode has no minimum time, and a hide asked for once the splash is gone cuts the showing time to it
        // (PlayerFragment.hideSplash)
        splash.setMarathonModeActive(true)
        splash.mShowingTimeMillis = splash.mMinShowingTimeMillis
        var hidden = false
        splash.showSplash { hidden = true }
        assertTrue("the listener told the splash is hidden", hidden)
    }

    /** Once a controller has connected, the client's show-favorite command adds the favorite button to the session. */
    @Test
    fun theSessionShowsTheFavoriteButtonAfterAControllerConnects() {
        val service = Robolectric.buildService(EmbeddedPlayerMediaService::class.java).also { mediaService = it }.create().get()
        val controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
            service.packageName, Process.myPid(), Process.myUid(), 0, 0, false, Bundle.EMPTY
        )
        val session = service.onGetSession(controller)!!
        // the session's callback, called as media3 calls it for a controller that connects and then sends a command
        val callback = EmbeddedPlayerMediaService::class.java.getDeclaredField("mediaSessionCallback")
            .apply { isAccessible = true }.get(service) as MediaSession.Callback
        callback.onConnect(session, controller)
        callback.onCustomCommand(
            session, controller,
            SessionCommand(CustomSessionCommands.ClientToControllerCommand.SHOW_ADD_TO_FAVORITE_BUTTON, Bundle()), Bundle.EMPTY
        )
        val buttons = session.mediaButtonPreferences
        assertTrue("the session's buttons ${buttons.map { it.sessionCommand?.customAction }}", buttons.any {
            it.sessionCommand?.customAction == CustomSessionCommands.WidgetToControllerCommand.TOGGLE_FAVORITE
        })
    }
}
