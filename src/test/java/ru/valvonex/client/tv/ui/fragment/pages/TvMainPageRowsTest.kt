package ru.valvonex.client.tv.ui.fragment.pages

import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.ListRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/**
 * The TV main page (page type 1) in the launcher activity that the TV launcher starts: its presenter loads the
 * stand-in's page 1 and its blocks' contents, and each block with content becomes a row under the block's title.
 */
@RunWith(RobolectricTestRunner::class)
class TvMainPageRowsTest {

    @Test
    fun mainPageShowsTheStandInPageBlocksAsRows() {
        AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val fragment = PagesFragment().apply { arguments = Bundle().apply { putInt("key_page_type", 1) } }
            AppScreens.activity!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fun titles() = fragment.mRowsAdapter!!.unmodifiableList<Any>().filterIsInstance<ListRow>().mapNotNull { it.headerItem?.name }
            AppScreens.idleUntil(30) { titles().contains("Сериалы") }

            // "Продолжить просмотр" has a row only when the device's user has watched something (earlier tests in this JVM)
            assertEquals(listOf("Новинки", "Семейное кино", "Жанры", "Телеканалы", "Сериалы"), titles() - "Продолжить просмотр")
        } finally {
            AppScreens.stop()
        }
    }
}
