/*
 * Binds the creators block, a list fed by a CreatorsAdapter, with edge gradients and saved scroll
 * state from the parent classes. Item clicks and visible item ranges are turned into screen events
 * that carry the position or the range.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.contentcard.adapter.CreatorsAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.CreatorItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.CreatorsItemsVisibleEvent
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.screen.databinding.ContentCardCreatorsBlockLayoutBinding

class CreatorsBlockViewHolder(
    binding: ContentCardCreatorsBlockLayoutBinding,
) : ContentCardScrollableViewHolder<ContentCardCreatorsBlockLayoutBinding, CreatorsBlockState>(binding) {

    /**
     * Created on first access, which happens in the parent's bindState when the adapter is
     * attached.
     */
    private val mAdapter by lazy { CreatorsAdapter() }

    public override fun bindState(
        binding: ContentCardCreatorsBlockLayoutBinding,
        state: CreatorsBlockState,
    ) {
        super.bindState(binding, state)
        mAdapter.setItems(state.states)
        // Reassigned on each bind; a click reports the item position to the screen through
        // fireEvent.
        mAdapter.mOnItemClickListener = { position: Int ->
            fireEvent(CreatorItemClickEvent(position))
        }
    }

    override fun fireItemsVisibility(range: IntRange) {
        fireEvent(CreatorsItemsVisibleEvent(range))
    }

    public override val adapter: BaseSubscriableAdapter<*, *, *>
        get() = mAdapter

    public override val endGradientView: View
        get() = LayoutBinding.endGradient

    public override val recyclerView: RecyclerView
        get() = LayoutBinding.blockCreatorsList

    public override val startGradientView: View
        get() = LayoutBinding.startGradient
}
