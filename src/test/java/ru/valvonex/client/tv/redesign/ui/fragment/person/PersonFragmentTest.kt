/*
 * Starts the app as the TV launcher would, opens person 501's page through the navigator, and
 * waits until at least one row has titled items and a poster card is drawn. It then checks the
 * titles gathered across all ListRow rows and that every drawn poster has a height.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.person

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ListRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterCardView
import ru.valvonex.models.content.CardlistContent

/** On the TV, a person's page (navigator.showPersonFragment, as the catalogue's person item opens it) draws a row of the person's titles. */
@RunWith(RobolectricTestRunner::class)
class PersonFragmentTest {

    /**
     * Same depth-first walk as in the genre test: the view, then every descendant.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun aPersonsPageDrawsARowOfTheirTitles() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            val person = AppScreens.drawn(component, PersonFragment::class.java) { it.showPersonFragment(501) }
            // Flattens the item adapters of every ListRow and keeps only the CardlistContent
            // items' titles, as a set. Rows of other types are skipped.
            fun titles() = person.adapter.let { rows -> (0 until rows.size()).mapNotNull { (rows.get(it) as? ListRow)?.adapter } }
                .flatMap { a -> (0 until a.size()).map { a.get(it) } }.filterIsInstance<CardlistContent>().map { it.title }.toSet()
            AppScreens.failingOnMainThreadErrors {
                // Requiring a poster view here matters below: without one, the height check would
                // pass on an empty sequence.
                AppScreens.runUntil("the person's posters") { titles().isNotEmpty() && person.view!!.all().any { it is SlimPosterCardView } }
            }
            // A set comparison, so the three titles may come from one row or several, in any
            // order.
            assertEquals(setOf("Тихая гавань", "Город на холме", "Последний рейс"), titles())
            // A positive height means each poster was laid out. all is true when there are no
            // posters, so this relies on the wait having found one.
            assertTrue(person.view!!.all().filterIsInstance<SlimPosterCardView>().all { it.height > 0 })
        } finally {
            AppScreens.stop()
        }
    }
}
