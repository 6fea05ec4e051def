package ru.valvonex.client.screensimpl.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.pages.adapter.PagesAdapter

/** The started app's main screen draws the server's main page: its list lays out a row per block, the first block's title above its films' posters, with their images. */
@RunWith(RobolectricTestRunner::class)
class MainPageBlocksDrawnTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theMainPageDrawsItsBlocksAndTheirFilms() {
        AppScreens.start()
        val root = AppScreens.activity!!.visible().get().window.decorView
        var missing = ""
        val drawn = AppScreens.idleUntil(60) {
            val list = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is PagesAdapter }
            val block = list?.findViewHolderForAdapterPosition(0)?.itemView
            // collection 1001 "Новинки" of the stand-in's page 1; its first film is 105, whose poster is named by its title
            // and shows the image the stand-in serves for it
            val poster = block?.let { views(it).filterIsInstance<ImageView>().firstOrNull { it.contentDescription == "Кот и скрипка" } }
            missing = when {
                list == null -> "the list"
                block == null -> "its first block"
                views(block).none { it is TextView && it.text.toString() == "Новинки" } -> "the block's title"
                poster == null -> "the first film's poster"
                poster.drawable == null -> "the poster's image"
                else -> ""
            }
            missing.isEmpty()
        }
        check(drawn) { "waited 60 s for the main page's first block and its first film drawn: $missing missing" }
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }
}
