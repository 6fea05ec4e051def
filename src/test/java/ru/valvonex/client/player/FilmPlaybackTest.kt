package ru.valvonex.client.player

import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.ImageReader
import android.net.Uri
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView
import ru.valvonex.client.player.service.IviPlayerService
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Video
import ru.valvonex.player.adapter.MediaAdapterController
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState
import ru.valvonex.screen.databinding.ContentCardButtonsBlockLayoutBinding
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding
import stubs.backend.Backend

/**
 * Playing a film from its content card: the player screen opens on the film, the player service's flow asks the
 * server for the film's files, its session prepares the stream, the player's splash hides and the film starts and
 * plays on with the clock; a double tap seeks, the fast seek panel drawn in place with its arrow; the player panel's
 * play/pause button pauses it, and its settings button opens the settings panel on its pages.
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

    /** The test's player service, destroyed with its player before the app stops, so that no film plays on into the next test. */
    private var serviceController: ServiceController<IviPlayerService>? = null

    @After
    fun stop() {
        serviceController?.destroy()
        AppScreens.stop()
    }

    @Test
    fun aFilmPlayedFromItsCardPlays() {
        val component = AppScreens.start()
        val service = playerService()

        // as the card's play action ends (OpenContentPageInteractor's PlayContentAction): the film's card, its video played
        val card = AppScreens.onWorker {
            Requester.getContentInfoRx(AppConfiguration.getAppVersion(), 101, true, true, true, component.cacheManager(), FilmSerialCardContent::class.java)
                .filter { it is SuccessResult<*> && it.get() != null }.blockingFirst().get()
        }
        component.navigator().playVideo(0, Video(card))

        val flow = prepared(service)
        assertEquals(101, flow.mPlaybackSessionController.mVideo.id)
        assertTrue(Backend.served().any { it.startsWith("GET /video/get/v7") })
        assertTrue(Backend.served().any { it == "GET /media/sample.mp4" })

        val adapter = playingOn(flow)

        val player = AppScreens.activity!!.get().supportFragmentManager.fragments.first { it is PlayerFragment } as PlayerFragment
        // a double tap on the film's left half (as the player's gesture listener reports it) seeks back (forward would pass
        // the 2 s film's end): the fast seek panel shows its back zone on that side, the forward zone stands on the
        // other, the seek value in the middle
        AppScreens.activity!!.visible()
        val seek = player.mFastSeekPanelController!!.mLayoutBinding
        assertTrue("an arrow shown before a double tap", !seek.iconBack.isShown && !seek.iconForward.isShown)
        player.mOnSwipeListener.onDoubleClick(seek.root.width * 0.25f, seek.root.height * 0.5f)
        AppScreens.runUntil("the fast seek panel shown") { seek.fastSeekValue.isShown && seek.fastSeekBack.isShown }
        assertTrue(seek.fastSeekValue.text.endsWith("- 10"))
        val width = seek.root.width
        val zones = "back ${seek.fastSeekBack.left}-${seek.fastSeekBack.right}, forward ${seek.fastSeekForward.left}-${seek.fastSeekForward.right} of $width"
        assertTrue(zones, seek.fastSeekBack.left == 0 && seek.fastSeekBack.right in 1..width / 2 && seek.fastSeekBack.height == seek.root.height)
        assertTrue(zones, seek.fastSeekForward.left >= width / 2 && seek.fastSeekForward.right == width)
        val middle = (seek.fastSeekValue.left + seek.fastSeekValue.right) / 2
        assertTrue("the seek value's middle at $middle of $width", middle in width / 2 - 1..width / 2 + 1)
        // the phone player panel's play/pause button pauses it (before the 2 s film, sought back to its start, ends)
        val panel = player.mVideoPanelController!!.mVideoPanelBinding!!
        panel.videoPanelCenter.playPause.performClick()
        AppScreens.runUntil("the film paused") { adapter.mPlaybackState == PlaybackState.PAUSED }
        // the back zone's arrow is drawn with a size (laid out in the next frame)
        val arrow = seek.iconBack
        AppScreens.runUntil("the back arrow laid out") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); arrow.isShown && arrow.height > 0 }
        assertTrue("the back arrow ${arrow.width}x${arrow.height}", arrow.width > 0)
        // and its settings button opens the settings panel, whose pager holds its settings and audio-and-subtitles pages
        panel.videoPanelBottom.settings.performClick()
        AppScreens.runUntil("the settings' pages") { panel.videoPanelQuality.pager.adapter?.count == 2 }
    }

    /**
     * The app's play link (UrlSchemeHelper's "play", UseCaseRedirect's playContent) plays the film it names, also where
     * Robolectric draws natively, as the start does.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFilmsPlayLinkPlaysIt() {
        AppScreens.start(link = Uri.parse("ruiviclient://play/movie/101"))
        val flow = prepared(playerService())
        assertEquals(101, flow.mPlaybackSessionController.mVideo.id)
        playingOn(flow)
    }

    /** A series' play link opens the series' card and plays its first available season's first episode over it. */
    @Test
    fun aSeriesPlayLinkPlaysItsFirstEpisode() {
        AppScreens.start(link = Uri.parse("ruiviclient://play/compilation/201"))
        assertEquals(301, prepared(playerService()).mPlaybackSessionController.mVideo.id)
        assertTrue(AppScreens.activity!!.get().supportFragmentManager.fragments.any { NavigationHelper.getClass(it) == ContentCardScreen::class.java })
    }

    /**
     * The film's card, drawn as its link opens it: its watch button (Смотреть, the film is free) is drawn in place, with
     * a size and on the screen, and plays the film.
     */
    @Test
    fun aFilmsCardsWatchButtonPlaysIt() {
        val component = AppScreens.start(link = Uri.parse("ruiviclient://movie/open/101"))
        val service = playerService()
        val card = AppScreens.drawn(component, ContentCardScreen::class.java) {}
        // the card's page is bound over its root once the content has come
        var page: ContentCardPageLayoutBinding? = null
        AppScreens.runUntil("the card's page") { page = card.useLayoutBinding { bound(it.root, ContentCardPageLayoutBinding::class.java) }; page != null }
        val list = page!!.blockList
        var buttons: ContentCardButtonsBlockLayoutBinding? = null
        AppScreens.runUntil("the card's buttons") {
            buttons = bound(list, ContentCardButtonsBlockLayoutBinding::class.java)
            buttons?.mState?.firstButton != null
        }
        assertEquals("Смотреть", buttons!!.mState.firstButton.title)
        val button = buttons!!.firstButton
        assertTrue("the watch button drawn (${button.width}x${button.height})", button.isShown && button.getGlobalVisibleRect(Rect()))
        button.performClick()
        assertEquals(101, prepared(service).mPlaybackSessionController.mVideo.id)
    }

    /**
     * The flow's media adapter once the splash shown over the prepared film hides (here at the splash's own 7 s check:
     * Robolectric runs no view animation), which starts the film, and its position goes on with the clock.
     */
    private fun playingOn(flow: BasePlaybackFlowController<*>): MediaAdapterController {
        val adapter = flow.mMediaAdapterController
        val clock = shadowOf(Looper.getMainLooper())
        AppScreens.runUntil("the film playing") { clock.idleFor(Duration.ofMillis(500)); adapter.mPlaybackState == PlaybackState.STARTED }
        // the adapter answers the position it last read from the player, and reads it anew: two equal answers are current
        var position = -1
        AppScreens.runUntil("the film's position") { adapter.currentPositionMs.let { (it == position).also { _ -> position = it } } }
        AppScreens.runUntil("the film playing on") { clock.idleFor(Duration.ofMillis(100)); adapter.currentPositionMs > position }
        return adapter
    }

    /** The binding of [cls] set on [view] or the first view under it that has one. */
    private fun <B> bound(view: View, cls: Class<B>): B? = DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { cls.isInstance(it) }?.let { cls.cast(it) }
        ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { bound(it, cls) }

    /** The player service as the system starts it for the app's binding (Robolectric starts none), with its playback flow. */
    private fun playerService(): IviPlayerService = Robolectric.buildService(IviPlayerService::class.java).also { serviceController = it }.create().get().also { service ->
        AppScreens.runUntil("the playback flow") { service.mPlaybackFlowController != null }
    }

    /** The service's playback flow once the player screen shows and the stream it asked the stand-in for is prepared. */
    private fun prepared(service: IviPlayerService): BasePlaybackFlowController<*> {
        AppScreens.runUntil("the player screen") { AppScreens.activity!!.get().supportFragmentManager.fragments.any { it is PlayerFragment } }
        val flow = service.mPlaybackFlowController as BasePlaybackFlowController<*>
        AppScreens.runUntil("the stream prepared", 60) {
            flow.mMediaAdapterController?.mPlaybackState.let { it == PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE || it == PlaybackState.STARTED }
        }
        return flow
    }
}
