/*
 * Backs the all-episodes popup list, which has two kinds of rows: episode rows and a row with two
 * paid-season buttons. Each item's viewType selects a RecyclerViewTypeImpl entry. That entry picks
 * the view holder, and the holder casts the item to its own state class when binding. Clicks are
 * sent through the holder's bus. Episode events carry the row's adapter position, while button
 * events carry no payload.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.adapter

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.utils.DiscountUtils
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.contentcard.AllEpisodesButtonsItemState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.screen.databinding.ContentCardAllEpisodesButtonsItemLayoutBinding
import ru.valvonex.screen.databinding.ContentCardAllEpisodesItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.RecyclerViewType

class AllEpisodesAdapter(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider) :
    BaseSubscriableAdapter<SectionItemScreenState, ViewDataBinding, AllEpisodesAdapter.BaseAllEpisodesViewHolder<ViewDataBinding>>(
        autoSubscriptionProvider
    ) {

    @Suppress("UNCHECKED_CAST")
    override fun createLayoutBindingViewHolder(layoutType: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // The check is by identity against one enum entry, so every other type, the episode item
        // type included, gets an episode holder. The binding passed in must match the chosen
        // holder, or the cast throws ClassCastException.
        return if (layoutType === RecyclerViewTypeImpl.CONTENT_CARD_ALL_EPISODES_BUTTONS_ITEM) {
            ButtonsAllEpisodesViewHolder(binding as ContentCardAllEpisodesButtonsItemLayoutBinding)
        } else {
            EpisodeAllEpisodesViewHolder(binding as ContentCardAllEpisodesItemBinding)
        } as BaseAllEpisodesViewHolder<ViewDataBinding>
    }

    /**
     * viewType is used as an index into the entries array, so viewType 2 gives the third declared
     * entry. A value below 0 or at least the entry count throws IndexOutOfBoundsException.
     */
    override fun getItemRecyclerViewType(
        position: Int,
        item: SectionItemScreenState,
        items: Array<SectionItemScreenState>
    ): RecyclerViewType = RecyclerViewTypeImpl.entries[item.viewType]

    /**
     * Items with equal id values get the same Long id.
     */
    override fun getUniqueItemId(position: Int, item: SectionItemScreenState,items: Array<SectionItemScreenState>): Long = item.id.toLong()

    /**
     * This shared base lets the adapter's generic holder type cover both row kinds, which is what
     * makes the cast in createLayoutBindingViewHolder possible.
     */
    abstract class BaseAllEpisodesViewHolder<Binding : ViewDataBinding>(binding: Binding) :
        SubscribableScreenViewHolder<Binding, SectionItemScreenState>(binding)

    class EpisodeAllEpisodesViewHolder(binding: ContentCardAllEpisodesItemBinding) :
        BaseAllEpisodesViewHolder<ContentCardAllEpisodesItemBinding>(binding) {

        override fun createClicksCallbacks(binding: ContentCardAllEpisodesItemBinding) {
            // adapterPosition is read when the click happens, so the event carries the row's
            // position at that moment rather than its position at bind time.
            binding.root.setOnClickListener { bus.fireEvent(EpisodeClickEvent(adapterPosition)) }
            binding.downloadIcon.setOnClickListener { bus.fireEvent(DownloadEpisodeClickEvent(adapterPosition)) }
        }

        override fun bindState(binding: ContentCardAllEpisodesItemBinding, state: SectionItemScreenState) {
            // This cast assumes only EpisodesBlockItemState items are routed to this holder by
            // their view type.
            binding.setState(state as EpisodesBlockItemState)
        }

        override fun recycleViews(binding: ContentCardAllEpisodesItemBinding) {
            // Clears the image view's bitmap when the holder is recycled, so a reused row does not
            // keep the previous episode's picture.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.image)
        }
    }

    class ButtonsAllEpisodesViewHolder(binding: ContentCardAllEpisodesButtonsItemLayoutBinding) :
        BaseAllEpisodesViewHolder<ContentCardAllEpisodesButtonsItemLayoutBinding>(binding) {

        override fun createClicksCallbacks(binding: ContentCardAllEpisodesButtonsItemLayoutBinding) {
            binding.episodesFirstButton.setOnClickListener {
                // Neither button event carries a position or state, so the handler cannot tell
                // which row fired it.
                bus.fireEvent(SeasonFirstPaidButtonClickEvent())
            }
            binding.episodesSecondButton.setOnClickListener {
                bus.fireEvent(SeasonSecondPaidButtonClickEvent())
            }
        }

        override fun bindState(binding: ContentCardAllEpisodesButtonsItemLayoutBinding, state: SectionItemScreenState) {
            val buttonsItemState = state as AllEpisodesButtonsItemState
            // This passes state rather than buttonsItemState, but both refer to the same object.
            binding.setState(state)
            // Forcing the pending bindings to run first means the data-bound values are already on
            // the buttons before DiscountUtils changes them. A deferred binding pass could
            // otherwise run afterwards and override them.
            binding.executePendingBindings()
            DiscountUtils.setupDiscountIfNeed(binding.episodesFirstButton, buttonsItemState.episodesFirstButton)
            DiscountUtils.setupDiscountIfNeed(binding.episodesSecondButton, buttonsItemState.episodesSecondButton)
        }

        override fun recycleViews(binding: ContentCardAllEpisodesButtonsItemLayoutBinding) {
            // nothing
        }
    }
}
