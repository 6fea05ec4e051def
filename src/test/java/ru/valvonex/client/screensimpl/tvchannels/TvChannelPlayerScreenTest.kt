package ru.valvonex.client.screensimpl.tvchannels

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import stubs.backend.Backend

/**
 * The phone's TV channel screen, opened by the navigator on a channel (showTvChannelPlayer): the screen gets its
 * presenter and lists the stand-in's channels and their categories; the channel's stream (tvchannel/get/v6) plays in
 * the screen's player; a channel picked in the screen's channel list opens there and plays.
 */
@RunWith(RobolectricTestRunner::class)
class TvChannelPlayerScreenTest {

    @After
    fun stop() {
        Backend.setUnpaid("tvchannel", 2)
        AppScreens.stop()
    }

    @Test
    fun aChannelOpensWithTheChannelsAndTheirCategoriesAndPlays() {
        AppScreens.avcDecoder()
        val component = AppScreens.start()
        val stack = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack
        // from the main screen, once the start has opened it
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(stack.current) === MainScreen::class.java }
        component.navigator().showTvChannelPlayer(1)

        var presenter: TvChannelPlayerScreenPresenter? = null
        AppScreens.runUntil("the channel screen") {
            presenter = ((stack.current as? ScreenFragment)?.mScreen?.mPresenter as? TvChannelPlayerScreenPresenter)
            presenter != null
        }
        AppScreens.runUntil("the channels") { presenter!!.mTvChannelsState.channels?.size == 2 }
        assertEquals(setOf("Первый тестовый", "Кино 24"), presenter!!.mTvChannelsState.channels!!.map { it.title }.toSet())
        AppScreens.runUntil("the channel categories") { presenter!!.mTvCategory != null }
        assertEquals(listOf("Общие", "Кино"), presenter!!.mTvCategory!!.map { it.title })

        val binding = (stack.current as ScreenFragment).mScreen!!.mLayoutBinding as TvChannelPlayerScreenLayoutBinding
        val clock = shadowOf(Looper.getMainLooper())
        AppScreens.runUntil("the stream playing") {
            clock.idleFor(Duration.ofMillis(100))
            binding.exoplayerView.player?.let { it.playWhenReady && it.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) } == true
        }
        assertTrue(Backend.served().any { it.startsWith("GET /tvchannel/get/v6") })
        assertTrue(Backend.served().any { it == "GET /media/channel0.ts" })

        // the paid "Кино 24" (bought here), picked in the channel list, opens in the screen: its stream is asked for and plays
        Backend.setPaid("tvchannel", 2)
        val asked = Backend.served().count { it.startsWith("GET /tvchannel/get/v6") }
        AppScreens.activity!!.visible()
        var logo: View? = null
        AppScreens.runUntil("Кино 24 in the channel list") {
            // the list shows one channel at a time here: scrolled to Кино 24 as a finger would
            binding.tvChannelsList.scrollToPosition(presenter!!.mTvChannelsState.tvChannels.indexOfFirst { it.title == "Кино 24" })
            logo = views(binding.tvChannelsList).firstOrNull { it.contentDescription == "Кино 24" }
            logo != null
        }
        // the current programme's name, its start and the categories stand one under another, not over each other
        val rows = listOf(binding.channelCastName, binding.channelCastTime, binding.tabsChannelsCategories).map { IntArray(2).also(it::getLocationOnScreen)[1] to it.height }
        rows.zipWithNext().forEach { (above, below) -> assertTrue(rows.toString(), above.second > 0 && above.first + above.second <= below.first) }
        // the channel's name shows in the toolbar: neither the title nor a view over it is hidden or faded out
        val title = binding.toolBar.findViewById<View>(ru.valvonex.uikit.R.id.uikit_toolbar_title) as android.widget.TextView
        assertEquals("Первый тестовый", title.text.toString())
        assertTrue(title.isShown && generateSequence<View>(title) { it.parent as? View }.all { it.alpha > 0f })
        logo!!.performClick()
        AppScreens.runUntil("Кино 24 playing") {
            clock.idleFor(Duration.ofMillis(100))
            val served = Backend.served()
            val ask = served.withIndex().filter { it.value.startsWith("GET /tvchannel/get/v6") }.drop(asked).firstOrNull()
            ask != null && "GET /media/channel0.ts" in served.drop(ask.index) &&
                binding.exoplayerView.player?.let { it.playWhenReady && it.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) } == true
        }
        assertEquals(2, presenter!!.mInitData.channelId)
    }

    @Test
    fun anUnpaidPaidChannelShowsItsLandingAndStaysOpen() {
        val component = AppScreens.start()
        val stack = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(stack.current) === MainScreen::class.java }
        component.navigator().showTvChannelPlayer(2)

        // "Кино 24" is paid and the store answers unpaid with a subscription to buy: the screen shows its landing
        AppScreens.runUntil("the channel's landing") {
            val binding = (stack.current as? ScreenFragment)?.mScreen?.mLayoutBinding as? TvChannelPlayerScreenLayoutBinding
            binding?.tvChannelLandingLayout?.root?.visibility == View.VISIBLE
        }
        AppScreens.idleUntil(3) { false }
        assertEquals(TvChannelPlayerScreen::class.java, NavigationHelper.getClass(stack.current))
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }
}
