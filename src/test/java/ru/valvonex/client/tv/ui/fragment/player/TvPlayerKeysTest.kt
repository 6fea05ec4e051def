package ru.valvonex.client.tv.ui.fragment.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.activity.MainActivity
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.player.service.IviPlayerService
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRow
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.player.client.PlayerController
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState
import ru.valvonex.uikit.tabs.UiKitViewPager

/**
 * In the activity the TV launcher starts, a film's tile in the rows of the main page it shows opens its content card,
 * which shows the film, and the card's watch button opens the TV player through the navigator; the
 * player takes the player service's controller and prepares the film's stream, the remote's play/pause key, which
 * reaches it through the activity, plays and pauses the film, the centre key shows the controls, and back hides them
 * and then closes the player; the green key opens the player's settings on their pages. An episode's player opens
 * its more screen on the down key, with a page of episodes for each of the series' seasons.
 */
@RunWith(RobolectricTestRunner::class)
class TvPlayerKeysTest {

    /** The player service running (the screen tests hand bindService a plain Binder), bound as the activity binds it. */
    private fun playerService(activity: MainActivity) = Robolectric.setupService(IviPlayerService::class.java).also {
        shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, IviPlayerService::class.java), it.onBind(Intent()))
        PlayerController.instance.bind(activity)
    }

    @Test
    fun watchOpensTheTvPlayerAndTheRemoteDrivesIt() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val activity = AppScreens.activity!!.get()
            val service = playerService(activity)

            // the TV main page the start shows (the navigator's MainScreen: nothing opens the TV PagesFragment): the
            // film's tile in its "Семейное кино" row, clicked as the row's view fires it, opens the content card the
            // program shows on TV, the navigator's ContentCardScreen, which shows the film
            val stack = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack
            var main: MainScreen? = null
            fun tile() = main?.mPagesAdapter?.mItems?.withIndex()?.firstNotNullOfOrNull { (row, block) ->
                (block as BlockState).items?.indexOfFirst { it.contentOrCompilationId == 101 }?.takeIf { it >= 0 }?.let { BlockItemClickEvent(row, it) } }
            AppScreens.runUntil("the film's tile") { main = (stack.current as? CoroutineScreenFragment)?.mScreen as? MainScreen; tile() != null }
            main!!.fireEvent(tile()!!)
            var card: CoroutineScreenFragment? = null
            fun film() = (card?.mScreen?.mPresenter as? ContentCardScreenPresenter)?.mContentCardInfoInteractor?.data as ContentCardModel?
            AppScreens.runUntil("the film's card") { card = stack.current as? CoroutineScreenFragment; film() != null }
            assertEquals(101, (card!!.mScreen!!.mPresenter as ContentCardScreenPresenter).mContentParamsHolder.contentParams.contentId)
            assertEquals("Тихая гавань", film()!!.title)

            // the card's watch button (its first button, whose action the stand-in's buttons give: open the film to play),
            // pressed once the card has handed its view the buttons
            val cardScreen = card!!.mScreen!!
            AppScreens.runUntil("the card's buttons") {
                cardScreen.mPresenter!!.mScreenReplay.mStates.toTypedArray().any { (it as? ButtonsBlockState)?.firstButton != null } }
            cardScreen.fireEvent(FirstPaidButtonClickEvent)
            AppScreens.runUntil("the TV player") { component.navigator().currentFragment is PlayerFragment }
            val player = component.navigator().currentFragment as PlayerFragment
            AppScreens.runUntil("the player's controller") { player.mPlayerViewPresenter.isReady() }
            val flow = service.mPlaybackFlowController as BasePlaybackFlowController<*>
            fun state() = flow.mMediaAdapterController?.mPlaybackState
            AppScreens.runUntil("the stream prepared", 60) { state() == PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE }

            // the remote's play/pause key, taken by the player through the activity, plays the film
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
            AppScreens.runUntil("the film playing") { state() == PlaybackState.STARTED }
            // and pressed again, pauses it
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
            AppScreens.runUntil("the film paused") { state() == PlaybackState.PAUSED }
            // paused, the film's controls hide; the remote's centre key brings them back
            AppScreens.runUntil("the controls hidden") { !player.areControlsVisible() }
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)))
            AppScreens.runUntil("the controls shown") { player.areControlsVisible() }
            // back hides the controls, and a second back closes the player (once the navigator's 110 ms guard between
            // transactions has passed)
            activity.onBackPressed()
            AppScreens.runUntil("the controls hidden by back") { !player.areControlsVisible() }
            // the remote's green key opens the player's settings, whose pager holds their qualities, languages and
            // subtitles pages; back closes them
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_GREEN)))
            AppScreens.runUntil("the settings' pages") {
                player.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().any { it.view != null && it.mPager.adapter?.count == 3 } }
            activity.onBackPressed()
            AppScreens.runUntil("the settings closed") { player.childFragmentManager.fragments.none { it is PlayerSettingsFragment } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.onBackPressed()
            AppScreens.runUntil("the player closed") { component.navigator().currentFragment !is PlayerFragment }
        } finally {
            AppScreens.stop()
        }
    }

    @Test
    fun theDownKeyShowsAnEpisodesSeasons() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val activity = AppScreens.activity!!.get()
            playerService(activity)

            // the series' first episode, played as its card plays it
            val episode = AppScreens.onWorker {
                Requester.getContentInfoRx(AppConfiguration.getAppVersion(), 301, true, true, true, component.cacheManager(), FilmSerialCardContent::class.java)
                    .filter { it is SuccessResult<*> && it.get() != null }.blockingFirst().get()
            }
            component.navigator().playVideo(0, Video(episode))
            AppScreens.runUntil("the TV player") { component.navigator().currentFragment is PlayerFragment }
            val player = component.navigator().currentFragment as PlayerFragment
            AppScreens.runUntil("the player's seasons row") { player.mMoreRowsAdapter.size() > 0 && player.mMoreRowsAdapter.get(0) is PlayerSeasonsRow }
            AppScreens.runUntil("the content shown") { player.isContentViewMode() }

            // the remote's down key opens the more screen, whose seasons row's pager holds a page for each of its two seasons
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
            AppScreens.failingOnMainThreadErrors {
                AppScreens.activity!!.visible()
                AppScreens.runUntil("the seasons' pages") { player.mMoreScreen.findViewById<UiKitViewPager>(R.id.playerEpisodesViewPager)?.adapter?.count == 2 }
                // back closes the more screen and again hides the controls (their fade run to its end), which the player's
                // stop would else hide after the activity's end
                activity.onBackPressed()
                AppScreens.runUntil("the more screen closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !player.isMoreScreenVisible() }
                activity.onBackPressed()
                AppScreens.runUntil("the controls hidden") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !player.areControlsVisible() }
            }
        } finally {
            AppScreens.stop()
        }
    }

    /** The TV player left by its close (the navigator's closePlayerFragment, as the player's close calls it) while its controls show. */
    @Test
    fun leavingThePlayerWithItsControlsUpThrowsNothing() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val activity = AppScreens.activity!!.get()
            val service = playerService(activity)
            val film = AppScreens.onWorker {
                Requester.getContentInfoRx(AppConfiguration.getAppVersion(), 101, true, true, true, component.cacheManager(), FilmSerialCardContent::class.java)
                    .filter { it is SuccessResult<*> && it.get() != null }.blockingFirst().get()
            }
            component.navigator().playVideo(0, Video(film))
            AppScreens.runUntil("the TV player") { component.navigator().currentFragment is PlayerFragment }
            val player = component.navigator().currentFragment as PlayerFragment
            AppScreens.runUntil("the player's controller") { player.mPlayerViewPresenter.isReady() }
            val flow = service.mPlaybackFlowController as BasePlaybackFlowController<*>
            AppScreens.runUntil("the stream prepared", 60) { flow.mMediaAdapterController?.mPlaybackState == PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE }
            AppScreens.failingOnMainThreadErrors {
                // the remote's centre key shows the controls (pressed again while the player's view takes no key yet)
                AppScreens.runUntil("the controls shown") {
                    player.areControlsVisible() || activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)) && false
                }
                component.navigator().closePlayerFragment()
                AppScreens.runUntil("the player closed") { component.navigator().currentFragment !is PlayerFragment && player.context == null }
                // what the player's stop left to the main thread
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        } finally {
            AppScreens.stop()
        }
    }
}
