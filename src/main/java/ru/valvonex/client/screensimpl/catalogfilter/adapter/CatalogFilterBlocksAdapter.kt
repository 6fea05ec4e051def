/*
 * Shows the catalog filter as a list of blocks, with one section each for control, genre and tile
 * blocks, and keeps which blocks are open. When DiffUtil finds a changed block,
 * getChangePayloadForDiffUtil returns the block's new items array as the payload. The
 * three-argument onBindViewHolder then hands that array to the holder's setItems instead of
 * rebinding the block. A full bind gives every filter block holder the same SavedPositionsHolder.
 * For control blocks it also links the title's check state to mSavedOpenedBlocks and the caller's
 * listener, keyed by adapter position.
 */
package ru.valvonex.client.screensimpl.catalogfilter.adapter

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.adapter.UniversalAdapter
import ru.valvonex.client.screensimpl.catalogfilter.holder.BaseFilterBlockViewHolder
import ru.valvonex.client.screensimpl.catalogfilter.holder.ControlFilterBlockViewHolder
import ru.valvonex.client.screensimpl.catalogfilter.section.ControlFilterBlockSection
import ru.valvonex.client.screensimpl.catalogfilter.section.GenreFilterBlockSection
import ru.valvonex.client.screensimpl.catalogfilter.section.TileFilterBlockSection
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.FilterControlBlockItemBinding
import ru.valvonex.utils.ViewUtils

class CatalogFilterBlocksAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
    private val mSavedOpenedBlocks: SparseBooleanArray,
    private val mOnBlockOpenedListener: (Int, Boolean) -> Unit,
) : UniversalAdapter(autoSubscriptionProvider) {

    /**
     * One instance is shared by every filter block holder bound here, so whatever the holders keep
     * in it lasts past any one holder being recycled.
     */
    private val mSavedScrollHolder: SavedPositionsHolder = SavedPositionsHolder()

    init {
        addSection(ControlFilterBlockSection())
        addSection(GenreFilterBlockSection())
        addSection(TileFilterBlockSection())
    }

    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads.asReversed()) {
                // An array payload carries a block's new items and is applied straight to the
                // holder, skipping a full rebind. The newest such payload wins.
                if (payload is Array<*> && holder is BaseFilterBlockViewHolder) {
                    holder.setItems(payload as Array<CatalogFilterItemState>?)
                    return
                }
            }

            // This is reached when no payload is an array or the holder is not a filter block
            // holder, so the base class handles the payloads.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<*, *>, position: Int) {
        super.onBindViewHolder(holder, position)

        if (holder is BaseFilterBlockViewHolder) {
            holder.setSavedScrollHolder(mSavedScrollHolder)
        }
        if (holder is ControlFilterBlockViewHolder) {
            val binding: FilterControlBlockItemBinding = holder.LayoutBinding

            // The lambda keeps this bind's position, so a toggle is saved and reported under the
            // position the holder had when it was last fully bound.
            binding.title.setOnCheckChangeListener { isChecked: Boolean ->
                mSavedOpenedBlocks.put(position, isChecked)
                mOnBlockOpenedListener.invoke(position, isChecked)
            }

            // SparseBooleanArray.get returns false for a position never saved, so a block starts
            // closed until its title is checked.
            val isOpened = mSavedOpenedBlocks.get(position)
            binding.title.setChecked(isOpened, false)
            // Example: with itemCount 3, only position 2 counts as the last block.
            val showBottomLine = position == itemCount - 1
            // the last block keeps its space when closed, the others collapse
            val visibility = if (showBottomLine) View.INVISIBLE else View.GONE
            ViewUtils.setViewVisible(binding.list, visibility, isOpened)
        }
    }

    override fun getChangePayloadForDiffUtil(
        oldState: ScreenState, newState: ScreenState,
    ): Any? {
        // The casts allow null, so a null state ends in the else branch. Any pair that is not two
        // block states gives null, which DiffUtil treats as no payload.
        val oldBlockState = oldState as SectionItemScreenState?
        val newBlockState = newState as SectionItemScreenState?
        return if (oldBlockState is CatalogFilterBlockState && newBlockState is CatalogFilterBlockState) {
            // Only the new items travel; the payload bind above gives them to setItems.
            newBlockState.items
        } else null
    }

    class SavedPositionsHolder {

        val mSavedScrollPositions: SparseArray<Any> = SparseArray()
    }
}
