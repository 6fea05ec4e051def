package ru.valvonex.client.screensimpl.broadcast

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.screen.BroadcastButtonType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock
import stubs.backend.Backend

/**
 * A broadcast's link opens its screen (BroadcastScreen, as the navigator opens it for the link's id): the screen
 * shows the stand-in's broadcast with its stage and tournament, its button for its state (on air, the subscription
 * not bought) and the stage's other broadcast, drawn as a poster with its title. Once paid, its button opens the broadcast player
 * (BroadcastNavigationInteractor), which plays the stand-in's stream (broadcast/get/v6) in its embedded player.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastScreenTest {

    private lateinit var navigator: NavigatorImpl
    private val stack get() = navigator.mFragments.mFragmentStack

    @After
    fun stop() {
        Backend.setUnpaid("broadcast", 501)
        AppScreens.stop()
    }

    /** Starts the app, opens broadcast 501 (paid by the test's own mark if [paid]) from its link once the start's main
     * screen stands, and waits for its state. */
    private fun open(paid: Boolean = false): BroadcastScreenPresenter {
        navigator = AppScreens.start().navigator() as NavigatorImpl
        if (paid) Backend.setPaid("broadcast", 501)
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(stack.current) === MainScreen::class.java }
        AppScreens.activity!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ruiviclient://broadcast/open/501")))
        var presenter: BroadcastScreenPresenter? = null
        AppScreens.runUntil("the broadcast's state") {
            presenter = (stack.current as? ScreenFragment)?.mScreen?.mPresenter as? BroadcastScreenPresenter
            presenter?.mBroadcastScreenState?.broadcastInfoState != null
        }
        return presenter!!
    }

    @Test
    fun aBroadcastsLinkShowsItsState() {
        val presenter = open()
        val state = presenter.mBroadcastScreenState!!
        assertEquals("Перевал — Вершина", state.broadcastInfoState.titleState.title)
        assertEquals("Горы, Тур стенда", state.broadcastInfoState.stageTournamentState.text)
        assertEquals(BroadcastButtonType.RUN_SVOD, state.broadcastUpdatingScreenState.broadcastButtonState.type)
        // its on-air badge is drawn in its style's colours (TextBadgeStyle_Dor)
        val badge = arrayListOf<View>()
        AppScreens.activity!!.visible()
        AppScreens.runUntil("the on-air badge") {
            AppScreens.activity!!.get().window.decorView.findViewsWithText(badge, "On air now", View.FIND_VIEWS_WITH_TEXT)
            badge.isNotEmpty()
        }
        assertNotEquals(0, (badge[0] as TextView).currentTextColor ushr 24)

        AppScreens.runUntil("the stage's other broadcasts") { presenter.mBroadcastElseState != null }
        assertEquals(listOf("Вершина — Долина"), presenter.mBroadcastElseState!!.items.map { it.title })
        // drawn in the screen's row of others: a slim poster with its title
        val root = AppScreens.activity!!.visible().get().window.decorView
        AppScreens.runUntil("the other broadcast's poster drawn with its title") {
            views(root).filterIsInstance<UiKitSlimPosterBlock>().any { poster ->
                views(poster).any { it is TextView && it.text.toString() == "Вершина — Долина" && it.width > 0 }
            }
        }
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** The materials' list leaves the broadcast's recording out: the first material seen is the first one shown. */
    @Test
    fun theMaterialsSeenAreTheOnesShown() {
        val presenter = open()
        presenter.mInitData.broadcastInfo.additional_data = arrayOf(
            AdditionalDataInfo().apply { additional_data_id = 1; data_type = "sport_vod_broadcast"; title = "Запись" },
            AdditionalDataInfo().apply { additional_data_id = 2; title = "Обзор" })
        // the materials' impressions, as the rocket is handed them
        val interactor = presenter.mBroadcastMaterialsRocketInteractor
        val field = BroadcastMaterialsRocketInteractor::class.java.getDeclaredField("mRocket").apply { isAccessible = true }
        val rocket = field.get(interactor) as Rocket
        var seen: Array<*>? = null
        field.set(interactor, Proxy.newProxyInstance(Rocket::class.java.classLoader, arrayOf(Rocket::class.java)) { _, method, args ->
            if (method.name == "sectionImpression") seen = args!![1] as Array<*>
            method.invoke(rocket, *(args ?: arrayOf()))
        })

        AdditionalMaterialsVisibleConsumer(presenter).accept(AdditionalMaterialsItemsVisibleScreenEvent(0, 0))

        assertEquals(listOf("Обзор"), seen!!.map { (it as RocketUIElement).uiTitle })
    }

    @Test
    fun theBroadcastsButtonPlaysItsStream() {
        AppScreens.avcDecoder()
        open(paid = true)

        ((stack.current as ScreenFragment).mScreen as BroadcastScreen).mLayoutBinding!!.broadcastButton.performClick()
        var screen: BroadcastPlayerScreen? = null
        AppScreens.runUntil("the broadcast player") {
            screen = (stack.current as? ScreenFragment)?.mScreen as? BroadcastPlayerScreen
            screen?.mLayoutBinding != null
        }
        val clock = shadowOf(Looper.getMainLooper())
        // the stream's two seconds play on with the clock (ENDED: played through)
        AppScreens.runUntil("the stream playing") {
            clock.idleFor(Duration.ofMillis(100))
            screen!!.mLayoutBinding!!.playerView.player?.let { it.playWhenReady && it.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) } == true
        }
        assertTrue(Backend.served().any { it.startsWith("GET /broadcast/get/v6") })
        assertTrue(Backend.served().any { it == "GET /media/channel0.ts" })
    }
}
