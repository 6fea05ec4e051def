package ru.valvonex.client.player

import android.graphics.PixelFormat
import android.media.ImageReader
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView
import ru.valvonex.client.player.service.IviPlayerService
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState
import stubs.backend.Backend

/**
 * Playing a film from its content card: the player screen opens on the film, the player service's flow asks the
 * server for the film's files, its session prepares the stream, the player's splash hides and the film starts and
 * plays on with the clock; the player panel's play/pause button pauses it, and its settings button opens the settings
 * panel on its pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FilmPlaybackTest.WindowSurfaceView::class])
class FilmPlaybackTest {

    /**
     * The player's SurfaceView with the surface a device's window gives it (Robolectric's holder has none): an image
     * reader's, which is valid also where Robolectric draws natively (a SurfaceTexture's is not there).
     */
    @Implements(SurfaceView::class)
    class WindowSurfaceView : ShadowSurfaceView() {
        private val windowHolder = object : FakeSurfaceHolder() {
            private val windowSurface = ImageReader.newInstance(1080, 608, PixelFormat.RGBA_8888, 2).surface
            override fun getSurface() = windowSurface
        }
        @Implementation
        public override fun getHolder(): SurfaceHolder = windowHolder
    }

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aFilmPlayedFromItsCardPlays() {
        val component = AppScreens.start()
        // the player service as the system starts it for the app's binding (Robolectric starts no bound service)
        val service = Robolectric.buildService(IviPlayerService::class.java).create().get()
        AppScreens.runUntil("the playback flow") { service.mPlaybackFlowController != null }

        // as the card's play action ends (OpenContentPageInteractor's PlayContentAction): the film's card, its video played
        val card = AppScreens.onWorker {
            Requester.getContentInfoRx(AppConfiguration.getAppVersion(), 101, true, true, true, component.cacheManager(), FilmSerialCardContent::class.java)
                .filter { it is SuccessResult<*> && it.get() != null }.blockingFirst().get()
        }
        component.navigator().playVideo(0, Video(card))

        AppScreens.runUntil("the player screen") { AppScreens.activity!!.get().supportFragmentManager.fragments.any { it is PlayerFragment } }
        val flow = service.mPlaybackFlowController as BasePlaybackFlowController<*>
        AppScreens.runUntil("the stream prepared", 60) {
            flow.mMediaAdapterController?.mPlaybackState.let { it == PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE || it == PlaybackState.STARTED }
        }
        assertEquals(101, flow.mPlaybackSessionController.mVideo.id)
        assertTrue(Backend.served().any { it.startsWith("GET /video/get/v7") })
        assertTrue(Backend.served().any { it == "GET /media/sample.mp4" })

        // the splash shown over it hides (here at the splash's own 7 s check: Robolectric runs no view animation), which
        // starts the prepared film, whose position goes on with the clock
        val adapter = flow.mMediaAdapterController
        val clock = shadowOf(Looper.getMainLooper())
        AppScreens.runUntil("the film playing") { clock.idleFor(Duration.ofMillis(500)); adapter.mPlaybackState == PlaybackState.STARTED }
        // the adapter answers the position it last read from the player, and reads it anew: two equal answers are current
        var position = -1
        AppScreens.runUntil("the film's position") { adapter.currentPositionMs.let { (it == position).also { _ -> position = it } } }
        clock.idleFor(Duration.ofMillis(500))
        AppScreens.runUntil("the film playing on") { adapter.currentPositionMs >= position + 500 }

        // the phone player panel's play/pause button pauses it
        val player = AppScreens.activity!!.get().supportFragmentManager.fragments.first { it is PlayerFragment } as PlayerFragment
        val panel = player.mVideoPanelController!!.mVideoPanelBinding!!
        panel.videoPanelCenter.playPause.performClick()
        AppScreens.runUntil("the film paused") { adapter.mPlaybackState == PlaybackState.PAUSED }
        // and its settings button opens the settings panel, whose pager holds its settings and audio-and-subtitles pages
        panel.videoPanelBottom.settings.performClick()
        AppScreens.runUntil("the settings' pages") { panel.videoPanelQuality.pager.adapter?.count == 2 }
    }
}
