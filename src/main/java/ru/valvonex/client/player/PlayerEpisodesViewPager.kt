/*
 * A view pager that wraps its height to its content and, before each page change, tells its
 * episodes adapter whether the move is a smooth scroll to the neighbouring page.
 */
package ru.valvonex.client.player

import android.content.Context
import android.util.AttributeSet

import ru.valvonex.uikit.tabs.UiKitViewPager

class PlayerEpisodesViewPager(context: Context, attrs: AttributeSet? = null) : UiKitViewPager(context, attrs) {
    init { setWrapContentVertically(true) }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // сообщаем адаптеру, на какую соседнюю позицию идёт плавная прокрутка (-1, если не на соседнюю)
        val adapter = adapter as PlayerEpisodesPagerAdapter
        // From page 3, a smooth move to 2 sets left to 2 and right to -1, and a jump to 5 sets
        // both to -1. Both are set before super so the adapter sees them during the change.
        adapter.mScrollLeftPosition = if (item == currentItem - 1 && smoothScroll) item else -1
        adapter.mScrollRightPosition = if (item == currentItem + 1 && smoothScroll) item else -1
        super.setCurrentItem(item, smoothScroll)
    }
}
