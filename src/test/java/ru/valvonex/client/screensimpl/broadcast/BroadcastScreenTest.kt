package ru.valvonex.client.screensimpl.broadcast

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.screen.BroadcastButtonType

/**
 * A broadcast's link opens its screen (BroadcastScreen, as the navigator opens it for the link's id): the screen
 * shows the stand-in's broadcast with its stage and tournament, its button for its state (on air, the subscription
 * not bought) and the stage's other broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aBroadcastsLinkShowsItsState() {
        val component = AppScreens.start()
        val stack = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(stack.current) === MainScreen::class.java }
        AppScreens.activity!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ruiviclient://broadcast/open/501")))

        var presenter: BroadcastScreenPresenter? = null
        AppScreens.runUntil("the broadcast screen") {
            presenter = (stack.current as? ScreenFragment)?.mScreen?.mPresenter as? BroadcastScreenPresenter
            presenter != null
        }
        AppScreens.runUntil("the broadcast's state") { presenter!!.mBroadcastScreenState?.broadcastInfoState != null }
        val state = presenter!!.mBroadcastScreenState!!
        assertEquals("Перевал — Вершина", state.broadcastInfoState.titleState.title)
        assertEquals("Горы, Тур стенда", state.broadcastInfoState.stageTournamentState.text)
        assertEquals(BroadcastButtonType.RUN_SVOD, state.broadcastUpdatingScreenState.broadcastButtonState.type)

        AppScreens.runUntil("the stage's other broadcasts") { presenter!!.mBroadcastElseState != null }
        assertEquals(listOf("Вершина — Долина"), presenter!!.mBroadcastElseState!!.items.map { it.title })
    }
}
