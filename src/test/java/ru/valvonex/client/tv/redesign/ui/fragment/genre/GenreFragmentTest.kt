/*
 * Starts the app as the TV launcher would, opens a genre screen through the navigator, and steps
 * the main looper until the genre's adapter holds titled cards and a slim poster view is on
 * screen. Only then does it compare the titles. The wait checks both the adapter's items and the
 * drawn view tree, so the titles are asserted only once posters have been laid out.
 * AppScreens.stop runs in finally, whether an assert or wait passes or fails.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.genre

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterCardView
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.Filter

/** On the TV, a genre (navigator.showGenreFragment with the genre's filter, as the catalogue's blocks open it) draws the genre's titles. */
@RunWith(RobolectricTestRunner::class)
class GenreFragmentTest {

    /**
     * Walks the view tree depth-first: the view itself first, then each child's subtree in order.
     * A view that is not a group yields only itself.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun aGenreDrawsItsTitles() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val filter = Filter().apply { category = 14; genre = intArrayOf(1) }
            val genre = AppScreens.drawn(component, GenreFragment::class.java) { it.showGenreFragment(filter, false) }
            // Takes the titles of the adapter's CardlistContent items, skipping other items and
            // null titles, as a set so that order and duplicates don't matter.
            fun titles() = genre.adapter.let { a -> (0 until a.size()).mapNotNull { (a.get(it) as? CardlistContent)?.title } }.toSet()
            // the genre loads its titles 200 ms after it is shown
            AppScreens.failingOnMainThreadErrors {
                AppScreens.runUntil("the genre's posters") {
                    // Each check moves the main looper's clock on by 100 ms, so the delayed load
                    // falls due within a few checks.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    titles().isNotEmpty() && genre.view!!.all().any { it is SlimPosterCardView }
                }
            }
            // The titles are compared as a set, so the order in which the genre lists them is not
            // checked.
            assertEquals(setOf("Тихая гавань", "Последний рейс"), titles())
        } finally {
            AppScreens.stop()
        }
    }
}
