/*
 * Scroll listener for the channel list. When a drag starts or the list comes to rest, and the
 * player is in fullscreen, it restarts the delayed hide of the controls through delayHideTaskExec.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.utils.ArrayUtils

internal class TvChannelPlayerScreen3(
    val screen: TvChannelPlayerScreen,
    val tvChannelsListLayoutManager: LinearLayoutManager,
    val tvChannelsState: TvChannelsState,
    val tvCategoriesState: TvCategoriesState
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // SCROLL_STATE_SETTLING is not handled. A fling therefore reaches the fullscreen check
        // twice: once when the finger goes down and again when scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
            val curChannelSelectedPosition =
                tvChannelsListLayoutManager.findFirstCompletelyVisibleItemPosition()
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, for
            // example with an empty list or a row taller than the viewport.
            if (curChannelSelectedPosition != -1) {
                // The adapter position is used as an index into tvChannelsState.tvChannels, so the
                // list must show that array in the same order and length, or this throws.
                val channelCategoryId = tvChannelsState.tvChannels[curChannelSelectedPosition].categoryId
                if (!ArrayUtils.isEmpty(tvCategoriesState.categories)) {
                    for (i in tvCategoriesState.categories.indices) {
                        val tvCategory = tvCategoriesState.categories[i]
                        if (tvCategory.id == channelCategoryId) {
                            break
                        }
                    }
                }
            }
            // This check runs whether or not a fully visible channel was found.
            val tvPlayerMode: TvPlayerModeState? = (screen.mLayoutBinding as TvChannelPlayerScreenLayoutBinding).mTvPlayerMode
            if (tvPlayerMode != null && tvPlayerMode.isFullscreen) {
                screen.delayHideTaskExec()
            }
        }
    }
}
