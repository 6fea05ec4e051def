package ru.valvonex.client.tv.ui.fragment.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.player.service.IviPlayerService
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenterImpl
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailFragment
import ru.valvonex.models.content.Video
import ru.valvonex.player.client.PlayerController
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState

/**
 * In the activity the TV launcher starts, the TV card's watch button opens the TV player through the navigator; the
 * player takes the player service's controller and prepares the film's stream, the remote's play/pause key, which
 * reaches it through the activity, plays and pauses the film, the centre key shows the controls, and back hides them
 * and then closes the player.
 */
@RunWith(RobolectricTestRunner::class)
class TvPlayerKeysTest {

    @Test
    fun watchOpensTheTvPlayerAndTheRemoteDrivesIt() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val activity = AppScreens.activity!!.get()
            // the player service runs (the screen tests hand bindService a plain Binder), bound as the activity binds it
            val service = Robolectric.setupService(IviPlayerService::class.java)
            shadowOf(activity.application).setComponentNameAndServiceForBindService(
                ComponentName(activity, IviPlayerService::class.java), service.onBind(Intent()))
            PlayerController.instance.bind(activity)

            val card = MovieDetailFragment.newInstance(Video().also { it.id = 105; it.kind = 1 }, -1)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
            val presenter = card.mPresenter as MovieDetailPresenterImpl
            AppScreens.runUntil("the watch button") { presenter.mActions.any { it.mType == DetailActionType.ACTION_WATCH } }
            val watch = presenter.mActions.first { it.mType == DetailActionType.ACTION_WATCH }
            presenter.onActionClicked(watch, presenter.mActions.indexOf(watch))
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.onBackPressed()
            AppScreens.runUntil("the player closed") { component.navigator().currentFragment !is PlayerFragment }
        } finally {
            AppScreens.stop()
        }
    }
}
