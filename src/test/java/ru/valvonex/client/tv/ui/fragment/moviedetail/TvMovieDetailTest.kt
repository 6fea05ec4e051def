package ru.valvonex.client.tv.ui.fragment.moviedetail

import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.ListRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter
import ru.valvonex.client.tv.ui.fragment.pages.PagesFragment
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.IContent

/**
 * On the TV start, a film's tile in the TV main page's rows (as TvMainPageRowsTest shows them), clicked, opens the
 * content card the program shows on TV (the navigator's ContentCardScreen, through PagesClickHelper), which loads the
 * film from the stand-in and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class TvMovieDetailTest {

    @Test
    fun aRowsFilmOpensItsCardWhichShowsIt() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val page = PagesFragment().apply { arguments = Bundle().apply { putInt("key_page_type", 1) } }
            AppScreens.activity!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            fun tile() = page.mRowsAdapter!!.unmodifiableList<Any>().filterIsInstance<ListRow>()
                .flatMap { row -> (0 until row.adapter.size()).map { row.adapter.get(it) } }
                .firstOrNull { ((it as? LocalContent)?.model as? IContent)?.id == 101 }
            AppScreens.runUntil("the film's tile") { tile() != null }
            page.onItemClicked(tile())

            val stack = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack
            fun card() = (stack.current as? CoroutineScreenFragment)?.mScreen?.mPresenter as? ContentCardScreenPresenter
            fun shown() = (card()?.mContentCardInfoInteractor?.data as ContentCardModel?)?.title
            AppScreens.runUntil("the film's card") { shown() != null }

            assertEquals(101, card()!!.mContentParamsHolder.contentParams.contentId)
            assertEquals("Тихая гавань", shown())
        } finally {
            AppScreens.stop()
        }
    }
}
