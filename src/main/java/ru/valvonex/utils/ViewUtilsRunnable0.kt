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
 * The meaning of mWidth and mHeight depends on mFlag. They are the scroll x/y for 0, the video
 * size for 1, the list position and tab index for 2, and the values for initMaximumScaleFactor for
 * 3. Any other flag treats them as the layout width and height. mObject must have the type its
 * branch casts to. The player's adapter (flag 3) and presenter (flag 1) post it as well.
 */
class `ViewUtils$$ExternalSyntheticLambda0`(private val mWidth: Int,
                                           private val mHeight: Int,
                                           private val mFlag: Int,
                                           private val mObject: Any?) : Runnable {
    override fun run() {
        when (mFlag) {
            0 -> {
                (mObject as NestedScrollView).smoothScrollTo(mWidth, mHeight, 250)
            }
            1 -> {
                (mObject as PlayerViewPresenterImpl).mPlayerView.onVideoSizeAvailable(mWidth, mHeight)
            }
            2 -> {
                val mLayoutBinding = (mObject as TvChannelPlayerScreen).mLayoutBinding
                if (mLayoutBinding != null) {
                    (mObject.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tvChannelsList.layoutManager!!.scrollToPosition(mWidth)
                    // The flag ends true only when a tab exists at index mHeight and was selected.
                    mObject.mIsChannelAlreadySet = false
                    val tab = (mObject.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).tabsChannelsCategories.getTabAt(mHeight)
                    if (tab != null) {
                        tab.select()
                        mObject.mIsChannelAlreadySet = true
                    }
                }
            }
            3 -> {
                val service = mObject as BasePlayerService<*>?
                if (service != null) {
                    (service as BaseIviPlayerService).mDelegates.forEach { delegate -> delegate.initMaximumScaleFactor(mWidth, mHeight) }
                }
            }
            else -> {
                // ViewUtils.applyViewSizes reaches this branch with flag 4.
                val view = mObject as View
                val p = view.layoutParams
                if (p != null) {
                    val lp: ViewGroup.LayoutParams = p
                    lp.width = mWidth
                    lp.height = mHeight
                    view.requestLayout()
                }
            }
        }
    }
}
