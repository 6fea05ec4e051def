/*
 * Shows the additional materials block as a scrollable list. bindState sets the title area through
 * data binding and replaces the adapter's items. The scrollable base holder gets the adapter, the
 * list view and the two gradient views through overridden properties. Visible item ranges go out
 * as AdditionalMaterialsItemsVisibleEvent.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.screensimpl.contentcard.adapter.AdditionalMaterialsAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.AdditionalMaterialsItemsVisibleEvent
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.screen.databinding.ContentCardAdditionalMaterialsBlockLayoutBinding

class AdditionalMaterialsBlockViewHolder(binding: ContentCardAdditionalMaterialsBlockLayoutBinding) :
    ContentCardScrollableViewHolder<ContentCardAdditionalMaterialsBlockLayoutBinding, AdditionalMaterialsBlockState>(binding) {

    /**
     * Created lazily on first access and then kept, so every bind of this holder reuses one
     * adapter instance.
     */
    private val mAdapter by lazy { AdditionalMaterialsAdapter() }

    override fun bindState(
        binding: ContentCardAdditionalMaterialsBlockLayoutBinding,
        state: AdditionalMaterialsBlockState,
    ) {
        super.bindState(binding, state)
        binding.setState(state)
        // Items are replaced in full on every bind, so the list always mirrors the latest state.
        mAdapter.setItems(state.states)
        // The listener is reassigned on each bind and wraps the clicked item in
        // AdditionalMaterialItemClickEvent.
        mAdapter.mOnItemClickListener = { fireEvent(AdditionalMaterialItemClickEvent(it)) }
    }

    override val adapter get() = mAdapter
    /**
     * These getters read LayoutBinding on every access instead of caching the views.
     */
    override val recyclerView get() = LayoutBinding.additionalMaterialsList
    override val startGradientView get() = LayoutBinding.startGradient
    override val endGradientView get() = LayoutBinding.endGradient
    /**
     * The range is forwarded unchanged; for example, items 2 through 5 on screen arrive as the
     * range 2..5.
     */
    override fun fireItemsVisibility(range: IntRange) =
        fireEvent(AdditionalMaterialsItemsVisibleEvent(range))
}
