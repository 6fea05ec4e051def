/*
 * Drives OtherEpisodesPlayerAdapter with a hand-made presenter over two pages of 10 and 8
 * episodes, lays a horizontal RecyclerView out at 1080 by 400, and clicks one item. The
 * presenter's counts and page lookups are all computed from the pages array. Its click callback
 * records the page and in-page position it receives, so the test checks how the adapter splits a
 * flat list position into those two numbers.
 */
package ru.valvonex.client.media

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.models.content.Video
import ru.valvonex.player.view.OtherEpisodesPresenter
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

/** The player's episode list runs across its pages: a tap asks for the episode by its page and its place in that page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtherEpisodesPlayerAdapterTest {

    @Test
    fun anEpisodeOnTheSecondPageIsAskedForByItsPlaceInThatPage() {
        // Page sizes: flat positions 0 to 9 fall on page 0 and 10 to 17 on page 1, 18 in all.
        val pages = intArrayOf(10, 8)
        val clicked = mutableListOf<String>()
        val presenter = object : OtherEpisodesPresenter {
            override fun getTotalEpisodesCount() = pages.sum()
            override fun getEpisodesCount(blockIdx: Int) = pages[blockIdx]
            override fun getPagesCount() = pages.size
            override fun getCurrentEpisodeInBlock(startEpisodeNumber: Int) = 0
            override fun getCurrentBlock() = 0
            // The sum of all earlier page sizes: 0 for page 0 and 10 for page 1.
            override fun getFirstEpisodeIndexInPage(blockIdx: Int) = pages.take(blockIdx).sum()
            // Written for exactly two pages: any episode number from 10 up maps to page 1.
            override fun getPageIndex(episodeNumber: Int) = if (episodeNumber < pages[0]) 0 else 1
            override fun getOtherEpisodesTitle(serialDataIndex: Int, imagePosition: Int) = "Серия ${imagePosition + 1}"
            override fun getOtherEpisodesSubtitle(serialDataIndex: Int, imagePosition: Int) = ""
            override fun getUpcomingTitleWithSubtitle(serialDataIndex: Int, imagePosition: Int): Pair<*, *>? = null
            override fun getOtherEpisodeWatchProgress(serialDataIndex: Int, imagePosition: Int) = 0
            override fun isUpcomingEpisode(serialDataIndex: Int, imagePosition: Int) = false
            override fun isEpisodeAvailable(serialDataIndex: Int, imagePosition: Int) = true
            override fun isOtherEpisodeWatchNow(serialDataIndex: Int, imagePosition: Int) = false
            override fun getTextBadge(serialDataIndex: Int, imagePosition: Int): OtherEpisodesPresenter.PlayerTextBadge? = null
            override fun loadOtherEpisodesPoster(serialDataIndex: Int, imageWidth: Int, callback: ApplyImageToViewCallback) {}
            // The only callback the test observes; each click adds one entry.
            override fun onEpisodeItemClick(resources: Resources, blockIdx: Int, position: Int) {
                clicked += "page $blockIdx, episode $position"
            }
            override fun onEpisodesScrolled(firstVisibleItem: Int, lastVisibleItem: Int, videoId: String?) {}
            override fun getPageTitle(resources: Resources, pageIndex: Int) = ""
            override fun getEpisodeVideo(blockIdx: Int, position: Int): Video? = null
            override fun setOtherEpisodesListener(listener: OtherEpisodesPresenter.OtherEpisodesListener?) {}
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        // Horizontal, so items lie side by side across the 1080 px width.
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = OtherEpisodesPlayerAdapter(presenter)
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 400))
        // Scrolling to position 13 makes that item one of those bound when the list is laid out.
        list.scrollToPosition(13)
        // Measure and layout are called directly, so view holders exist at once without waiting
        // for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)

        // Flat position 13 minus page 1's first index of 10 gives episode 3 on page 1.
        list.findViewHolderForAdapterPosition(13)!!.itemView.performClick()

        assertEquals(listOf("page 1, episode 3"), clicked)
    }
}
