/*
 * Listener for the category tabs. When a tab is selected, it restarts the fullscreen auto-hide
 * timer and finds the first channel whose categoryId equals the tab's tag. If a channel is already
 * set, it smooth-scrolls the channel list to that channel. It then reports the category id and tab
 * position in a ChangeCategoryTabEvent. Unselecting or reselecting a tab does nothing.
 */
package ru.valvonex.client.screensimpl.tvchannels

import com.google.android.material.tabs.TabLayout

import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.utils.ArrayUtils

internal class TvChannelPlayerScreen4(
    val screen: TvChannelPlayerScreen,
    val tvChannelsState: TvChannelsState
) : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val binding = screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding
        val tvPlayerMode: TvPlayerModeState? = binding.mTvPlayerMode
        if (tvPlayerMode != null && tvPlayerMode.isFullscreen) {
            screen.delayHideTaskExec()
        }
        // Each tab's tag must hold its category id as an Int. A missing tag or a tag of another
        // type throws here.
        val newCategoryId = tab.tag as Int
        // Stays -1 when there are no channels or none has this category. For example, tag 5 with
        // channel categories [3, 5, 5] gives 1, the first match.
        var channelToScrollTo = -1
        if (!ArrayUtils.isEmpty(tvChannelsState.tvChannels)) {
            var i = 0
            while (i < tvChannelsState.tvChannels.size) {
                val tvChannel = tvChannelsState.tvChannels[i]
                if (tvChannel.categoryId == newCategoryId) {
                    channelToScrollTo = i
                    break
                }
                i++
            }
        }
        // Scrolling happens only once a channel is set and a matching channel exists, but the
        // event below is fired in every case.
        if (screen.mIsChannelAlreadySet && channelToScrollTo >= 0) {
            // The screen's single scroller is reused for every jump, so mSmoothScroller must be
            // non-null whenever mIsChannelAlreadySet is true.
            val smoothScroller = screen.mSmoothScroller!!
            smoothScroller.targetPosition = channelToScrollTo
            (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tvChannelsList.layoutManager!!.startSmoothScroll(
                smoothScroller
            )
        }
        screen.fireEvent(
            ChangeCategoryTabEvent(
                newCategoryId,
                tab.position
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Tapping the tab that is already selected neither scrolls nor fires an event.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
