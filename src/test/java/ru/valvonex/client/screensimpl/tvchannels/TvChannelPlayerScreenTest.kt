package ru.valvonex.client.screensimpl.tvchannels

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

/**
 * The phone's TV channel screen, opened by the navigator on a channel (showTvChannelPlayer): the screen gets its
 * presenter and lists the stand-in's channels and their categories.
 */
@RunWith(RobolectricTestRunner::class)
class TvChannelPlayerScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aChannelOpensWithTheChannelsAndTheirCategories() {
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
    }
}
