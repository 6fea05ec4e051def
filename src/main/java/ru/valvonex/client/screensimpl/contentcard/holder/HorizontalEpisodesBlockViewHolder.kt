/*
 * Binds the seasons-and-episodes block with a horizontally scrolling episode list. bindState
 * pushes the state into the data binding, rebuilds the season tabs, sets up discounts on the two
 * paid buttons and hands the episodes to a lazily created adapter. Item clicks in that adapter
 * become EpisodeClickEvent with the position. The scrollable base class gets the list, its
 * gradient views and the adapter through the overridden properties, and it reports visible item
 * ranges back through fireItemsVisibility. Click listeners and visibility checks turn user actions
 * into screen events, and recycleViews hides the buttons and empties the tabs before reuse.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.contentcard.adapter.HorizontalEpisodesAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.utils.DiscountUtils
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.screen.databinding.ContentCardHorizontalEpisodesBlockLayoutBinding
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.ViewUtils
import kotlin.ranges.IntRange

/**
 * ViewHolder для блока сезонов и серий с горизонтальным списком серий.
 * */
@StabilityInferred(parameters = 0)
class HorizontalEpisodesBlockViewHolder(binding: ContentCardHorizontalEpisodesBlockLayoutBinding) :
    ContentCardScrollableViewHolder<ContentCardHorizontalEpisodesBlockLayoutBinding, EpisodesBlockState>(binding) {

    /**
     * The adapter is created on first access and kept for the holder's lifetime, so rebinding
     * swaps its items rather than the adapter.
     */
    private val mAdapter: HorizontalEpisodesAdapter by lazy { HorizontalEpisodesAdapter() }

    override fun bindState(binding: ContentCardHorizontalEpisodesBlockLayoutBinding, state: EpisodesBlockState) {
        super.bindState(binding, state)
        binding.setState(state)
        binding.executePendingBindings()

        // сезоны
        val seasonTabs = Array(state.seasons?.size ?: 0) { index -> UiKitTabs.Data(state.seasons?.get(index)?.title ?: "") }
        binding.seasonsTabs.run {
            setItems(seasonTabs)
            // The selection is posted so that it applies after the tabs from setItems are in
            // place.
            post { setCurrentTabPosition(state.currentSeasonIndex) }
        }
        // скидки
        DiscountUtils.setupDiscountIfNeed(binding.episodesFirstButton, state.episodesFirstPaidButton)
        DiscountUtils.setupDiscountIfNeed(binding.episodesSecondButton, state.episodesSecondPaidButton)
        // установка реальных данных в адаптер
        mAdapter.setItems(state.episodes)
        // The listener is reassigned on every bind, so item clicks always fire through this
        // holder.
        mAdapter.mOnItemClickListener = { position: Int -> fireEvent(EpisodeClickEvent(position)) }

        LayoutBinding.episodesList.notifyShowedAgain(true, true)
    }

    /**
     * These getters let the scrollable base class drive the list and its start and end gradients.
     */
    override val recyclerView: RecyclerView
        get() = LayoutBinding.episodesList
    override val startGradientView: View
        get() = LayoutBinding.startGradient
    override val endGradientView: View
        get() = LayoutBinding.endGradient
    override val adapter: BaseSubscriableAdapter<*, *, *>
        get() = mAdapter

    override fun createClicksCallbacks(binding: ContentCardHorizontalEpisodesBlockLayoutBinding) {
        with(binding as ContentCardHorizontalEpisodesBlockLayoutBinding) {
            // Switching seasons also saves null as the scroll position for this adapter position.
            // This clears the stored offset, so the new season's episodes are not restored to the
            // old season's scroll.
            seasonsTabs.setOnTabClickListener { position: Int ->
                fireEvent(SeasonTabClickEvent(position))
                // сбрасываем сохранённую позицию прокрутки блока
                mOnSavedPositionListener?.savePosition(adapterPosition, null)
            }
            subscribeButton.setOnClickListener { fireEvent(SubscribeUpcomingSeriesButtonClickEvent) }
            episodesFirstButton.setOnClickListener { fireEvent(SeasonFirstPaidButtonClickEvent()) }
            episodesSecondButton.setOnClickListener { fireEvent(SeasonSecondPaidButtonClickEvent()) }
        }
    }

    /**
     * The range from the base class is forwarded unchanged as episode indices.
     */
    override fun fireItemsVisibility(visibleItemsRange: IntRange) {
        fireEvent(EpisodeItemsVisibleEvent(visibleItemsRange))
    }

    /**
     * After the base class reports its own visibility, a paid-button event fires only for a button
     * that is currently visible.
     */
    override fun fireVisibility() {
        super.fireVisibility()
        with(LayoutBinding) {
            if (ViewUtils.isVisible(episodesFirstButton)) {
                fireEvent(SeasonFirstPaidButtonVisibleEvent())
            }
            if (ViewUtils.isVisible(episodesSecondButton)) {
                fireEvent(SeasonSecondPaidButtonVisibleEvent())
            }
        }
    }

    /**
     * Buttons are hidden and the tabs are reset, so a reused holder shows nothing from its
     * previous bind until bindState runs again.
     */
    override fun recycleViews(binding: ContentCardHorizontalEpisodesBlockLayoutBinding) {
        ((binding as ContentCardHorizontalEpisodesBlockLayoutBinding).let {
            super.recycleViews(it)
            ViewUtils.setViewVisible(it.buttonsLayout, false)
            it.seasonsTabs.let {
                // The position is reset to -1 together with emptying the items, the same reset
                // EmptyEpisodesBlockViewHolder does.
                it.mCurrentItemPosition = -1
                it.setItems(emptyArray())
            }
        })
    }
}
