package ru.valvonex.client.screensimpl.contentcard

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.Player
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.player.EmbeddedPlayerImpl
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonBlockType
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptions
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.screen.databinding.ContentCardTrailerItemLayoutBinding
import stubs.backend.Backend

/**
 * The content card: opened on a film, it loads the film from the server and hands the view its title block; the
 * film's trailer (its background video) plays in the card's embedded player.
 */
@RunWith(RobolectricTestRunner::class)
class ContentCardScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun openingAFilmsCardShowsItsTitle() {
        AppScreens.start()
        // as the main page's navigation opens a film (kind 1) by its id
        val shown = AppScreens.show(ContentCardScreenPresenter::class.java,
            ContentCardScreenInitDataFactory.create(ContentParams(101, 1, true, false, false, false)))

        val title = shown.await(TitleBlockState::class.java) { !it.isLoading }

        assertEquals(true, title.isVisible)
        assertEquals("Тихая гавань", title.title)
    }

    /** The card's button under the caption the server gives it (Купить for a film that is sold). */
    @Test
    fun aFilmsCardShowsItsButtonsCaption() {
        AppScreens.start()
        val buttons = AppScreens.show(ContentCardScreenPresenter::class.java,
            ContentCardScreenInitDataFactory.create(ContentParams(104, 1, true, false, false, false)))
            .await(ButtonsBlockState::class.java) { it.firstButton != null }

        assertEquals("Купить", buttons.firstButton.title)
    }

    /**
     * A wide card's button (TabletBlockType, as HomerButtonsStateInteractor picks it) whose captions give a condition
     * but no main caption: its title is the condition alone, with no "null" before it.
     */
    @Test
    fun aButtonWithOnlyAConditionIsTitledByTheCondition() {
        val button = HomerButton().apply { captions = ButtonCaptions().apply { condition = "Бесплатно" } }

        val state = HomerButtonItemStateFactory.createButtonState(button, ButtonBlockType.TabletBlockType)!!

        assertEquals(" Бесплатно", state.title)
    }

    @Test
    fun aFilmsCardPlaysItsTrailer() {
        AppScreens.avcDecoder()
        AppScreens.start()
        val shown = AppScreens.show(ContentCardScreenPresenter::class.java,
            ContentCardScreenInitDataFactory.create(ContentParams(101, 1, true, false, false, false)))
        val trailer = (shown.presenter as ContentCardScreenPresenter).mContentCardInteractorsController.trailerBlockInteractor
        val shownState = shown.collect(TrailerPlayerState::class.java)

        // the trailer is loaded at once and started by the card's delayed starter (1.5 s); the clock runs on
        val embedded = trailer.mEmbeddedPlayer as EmbeddedPlayerImpl
        val clock = shadowOf(Looper.getMainLooper())
        AppScreens.runUntil("the trailer playing") {
            clock.idleFor(Duration.ofMillis(100))
            embedded.mPlayer?.let { it.playWhenReady && it.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) } == true
        }
        // and the card's view is told that it plays
        AppScreens.runUntil("the trailer's state") { shownState.get()?.state == TrailerPlayerState.State.PLAYING }
        assertTrue(Backend.served().any { it.startsWith("GET /video/background/get/v7") })
        assertTrue(Backend.served().any { it == "GET /media/sample.mp4" })
    }

    /** The film's card drawn, as its link opens it: its page holds the trailer's item, inflated with its binding. */
    @Test
    fun aFilmsCardDrawnHoldsItsTrailerItem() {
        val card = AppScreens.drawn(AppScreens.start(link = Uri.parse("ruiviclient://movie/open/101")), ContentCardScreen::class.java) {}
        AppScreens.runUntil("the card's trailer item drawn") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            card.useLayoutBinding { trailerItem(it.root) } != null
        }
    }

    /** The trailer's item in the card's [view]: the view its binding is set on. */
    private fun trailerItem(view: View): View? = view.takeIf { DataBindingUtil.getBinding<ViewDataBinding>(it) is ContentCardTrailerItemLayoutBinding }
        ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { trailerItem(it) }
}
