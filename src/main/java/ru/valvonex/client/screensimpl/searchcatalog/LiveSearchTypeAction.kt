/*
 * Switches the live search layout between the pager and the result lists, based on which of four
 * poster or recommendation flags the search type state turns on.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class LiveSearchTypeAction(
    private val isHorizontalPostersVisible: Boolean,
    private val isVerticalPostersVisible: Boolean,
    private val isRecommendsHorizontalVisible: Boolean,
    private val isRecommendsVerticalVisible: Boolean,
) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        ViewUtils.setViewVisible(binding.blurerContainer, true)
        // The pager shows only when all four flags are false. For example, all false gives a
        // visible pager with the title and container hidden, and any single true flag reverses
        // both.
        ViewUtils.setViewVisible(binding.pager, !(isHorizontalPostersVisible
                || isVerticalPostersVisible
                || isRecommendsHorizontalVisible
                || isRecommendsVerticalVisible))

        // This is the same four-way OR as above, so the title and live search container are
        // visible exactly when the pager is hidden.
        val isTitleVisible = isHorizontalPostersVisible
                || isVerticalPostersVisible
                || isRecommendsHorizontalVisible
                || isRecommendsVerticalVisible

        ViewUtils.setViewVisible(binding.title, isTitleVisible)
        ViewUtils.setViewVisible(binding.liveSearchContainer, isTitleVisible)

        // Only the horizontal lists get their own visibility here. The two vertical flags only
        // affect the pager and title choice.
        ViewUtils.setViewVisible(binding.recyclerRecommendsHorizontal, isRecommendsHorizontalVisible)
        ViewUtils.setViewVisible(binding.recyclerLiveSearchHorizontal, isHorizontalPostersVisible)
        // notifyShowedAgain is called only on a horizontal list that was just set visible.
        if (isHorizontalPostersVisible) {
            binding.recyclerLiveSearchHorizontal.notifyShowedAgain()
        }
        if (isRecommendsHorizontalVisible) {
            binding.recyclerRecommendsHorizontal.notifyShowedAgain()
        }
    }
}
