package ru.valvonex.client.tv.ui.fragment.filters

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.content.Filter
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.uikit.UiKitPlank

/**
 * On the TV, the catalogue's filters (navigator.showFiltersFragment, as the TV genre and collection screens open them)
 * draw the stand-in's genres as check boxes and a button for each other filter, which opens that filter in full.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersFragmentTest {

    /** The titles of the grid's drawn check boxes. */
    private fun checkBoxes(grid: RecyclerView) = grid.children.mapNotNull { (it as? ViewGroup)?.getChildAt(0) as? UiKitCheckBox }
        .onEach { assertTrue(it.height > 0) }.map { it.mTitleView.text.toString() }.toList()

    @Test
    fun theFiltersDrawTheGenresAndOpenAFilterInFull() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors {
                val filters = AppScreens.drawn(component, FiltersFragment::class.java) { it.showFiltersFragment(Filter().apply { category = 14 }) }
                val grid = filters.mLayoutBinding.gridFilters
                AppScreens.runUntil("the filters' rows") { grid.childCount > 0 && grid.getChildAt(0).width > 0 }
                val genres = listOf("Драма", "Комедия", "Приключения")
                assertEquals(genres, checkBoxes(grid))
                val more = grid.children.filterIsInstance<UiKitPlank>().first()
                assertTrue(!more.title.isNullOrEmpty())

                more.performClick()
                fun full() = (component.navigator().currentFragment as? FiltersFragment)?.takeIf { it !== filters && it.view != null }
                AppScreens.runUntil("the genres in full") { full()?.mLayoutBinding?.gridFilters?.let { it.childCount > 0 && it.getChildAt(0).width > 0 } == true }
                assertEquals(genres, checkBoxes(full()!!.mLayoutBinding.gridFilters))
            }
        } finally {
            AppScreens.stop()
        }
    }
}
