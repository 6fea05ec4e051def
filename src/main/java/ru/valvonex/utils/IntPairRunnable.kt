package ru.valvonex.utils

import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import ru.valvonex.client.player.BaseIviPlayerService
import ru.valvonex.client.player.PlayerViewPresenterImpl
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen
import ru.valvonex.player.service.BasePlayerService
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding

/**
 * The meaning of first and second depends on kind. They are the scroll x/y for 0, the video
 * size for 1, the list position and tab index for 2, and the values for initMaximumScaleFactor for
 * 3. Any other flag treats them as the layout width and height. target must have the type its
 * branch casts to. The player's adapter (flag 3) and presenter (flag 1) post it as well.
 */
class IntPairRunnable(private val first: Int,
                      private val second: Int,
                      private val kind: Int,
                      private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as NestedScrollView).smoothScrollTo(first, second, 250)
            }
            1 -> {
                (target as PlayerViewPresenterImpl).mPlayerView.onVideoSizeAvailable(first, second)
            }
            2 -> {
                val mLayoutBinding = (target as TvChannelPlayerScreen).mLayoutBinding
                if (mLayoutBinding != null) {
                    (target.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tvChannelsList.layoutManager!!.scrollToPosition(first)
                    // The flag ends true only when a tab exists at index second and was selected.
                    target.mIsChannelAlreadySet = false
                    val tab = (target.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tabsChannelsCategories.getTabAt(second)
                    if (tab != null) {
                        tab.select()
                        target.mIsChannelAlreadySet = true
                    }
                }
            }
            3 -> {
                val service = target as BasePlayerService<*>?
                if (service != null) {
                    (service as BaseIviPlayerService).mDelegates.forEach { delegate -> delegate.initMaximumScaleFactor(first, second) }
                }
            }
            else -> {
                // ViewUtils.applyViewSizes reaches this branch with flag 4.
                val view = target as View
                val p = view.layoutParams
                if (p != null) {
                    val lp: ViewGroup.LayoutParams = p
                    lp.width = first
                    lp.height = second
                    view.requestLayout()
                }
            }
        }
    }
}
