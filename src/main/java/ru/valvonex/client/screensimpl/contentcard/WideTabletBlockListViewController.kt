/*
 * Lays out the content card block list for wide tablets so the first two items share one grid row,
 * taking 4 and 2 spans, and every later item takes 6. Title, meta, buttons and synopsis states are
 * folded into a left container state, and medallion and action states into a right one, each
 * through its own BaseStateInteractor. Any other block state passes through unchanged. Both
 * container states are created with null in init, before any state is mapped.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.recyclerview.widget.GridLayoutManager
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.LeftBlockState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.models.screen.state.contentcard.RightBlockState
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding

class WideTabletBlockListViewController(layoutBinding: ContentCardPageLayoutBinding) :
    BlockListViewController(layoutBinding) {

    val mLeftBlockStateInteractor = BaseStateInteractor<LeftBlockState>(
        PapirusBlockType.WideTabletLeftContainer
    )

    val mRightBlockStateInteractor = BaseStateInteractor<RightBlockState>(
        PapirusBlockType.WideTabletRightContainer
    )

    init {
        // Left container takes 4 spans, right container the next 2, other items the full row
        val newSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            init {
                // Both caches hold because span index and size here depend only on position.
                isSpanIndexCacheEnabled = true
                isSpanGroupIndexCacheEnabled = true
            }

            // Position 1 starts at span 4, just after the left container, and every other position
            // starts at 0.
            override fun getSpanIndex(position: Int, spanCount: Int) = when (position) {
                0 -> 0
                1 -> 4
                else -> 0
            }

            override fun getSpanSize(position: Int) = when (position) {
                0 -> 4
                1 -> 2
                else -> 6
            }

        }
        mLeftBlockStateInteractor.createVisibleState(null)
        mRightBlockStateInteractor.createVisibleState(null)

        // Removes the decoration at index 0, which must exist or RecyclerView throws, before the
        // lookup is installed.
        mRecyclerView.removeItemDecorationAt(0)
        (mRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = newSpanSizeLookup
    }

    /**
     * Absorbed blocks yield whatever updateVisibleState returns, so a MetaBlockState, for example,
     * sets meta on the left state, while other states come back as given.
     */
    override fun mapStateIfNeed(state: PapirusBlockState) = when (state) {
        is TitleBlockState -> mLeftBlockStateInteractor.updateVisibleState {
            title = state
        }
        is MetaBlockState -> mLeftBlockStateInteractor.updateVisibleState {
            meta = state
        }
        is ButtonsBlockState -> mLeftBlockStateInteractor.updateVisibleState {
            buttons = state
        }
        is SynopsisBlockState -> mLeftBlockStateInteractor.updateVisibleState {
            synopsis = state
        }
        is MedallionBlockState -> mRightBlockStateInteractor.updateVisibleState {
            medallions = state
        }
        is ActionsBlockState -> mRightBlockStateInteractor.updateVisibleState {
            actions = state
        }
        else -> state
    }
}
