package ru.valvonex.client.tv.ui.fragment.pages

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.models.screen.state.BlockState

/**
 * The TV main page as the program opens it: the TV launcher's start shows the navigator's main page (MainScreen, which
 * the TV menus' main item opens too through Navigator.showMainPage; nothing opens the TV PagesFragment), whose rows are
 * the stand-in's page 1 blocks under their titles.
 */
@RunWith(RobolectricTestRunner::class)
class TvMainPageRowsTest {

    @Test
    fun theTvStartShowsTheStandInPageBlocksAsRows() {
        val navigator = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER).navigator() as NavigatorImpl
        try {
            val stack = navigator.mFragments.mFragmentStack
            fun titles() = ((stack.current as? CoroutineScreenFragment)?.mScreen as? MainScreen)?.mPagesAdapter?.mItems
                ?.map { (it as BlockState).title }
            AppScreens.runUntil("the main page's rows") { titles()?.contains("Сериалы") == true }

            assertEquals(listOf("Новинки", "Продолжить просмотр", "Семейное кино", "Жанры", "Телеканалы", "Сериалы"), titles())
        } finally {
            AppScreens.stop()
        }
    }
}
