/*
 * Sizes its height to its content, and on each page change records in its episodes adapter whether
 * the target is one page left or right, reached by smooth scrolling.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.content.Context
import android.util.AttributeSet
import ru.valvonex.uikit.tabs.UiKitViewPager

class PlayerEpisodesViewPager(context: Context, attrs: AttributeSet) : UiKitViewPager(context, attrs) {
    init {
        wrapContentVertically = true
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        (adapter as PlayerEpisodesPagerAdapter).apply {
            // Example: from page 3, a smooth move to page 2 sets the left position to 2 and the
            // right position to -1; a jump or an instant move sets both to -1.
            mScrollLeftPosition = if (item == currentItem - 1 && smoothScroll) item else -1
            mScrollRightPosition = if (item == currentItem + 1 && smoothScroll) item else -1
        }
        super.setCurrentItem(item, smoothScroll)
    }
}
