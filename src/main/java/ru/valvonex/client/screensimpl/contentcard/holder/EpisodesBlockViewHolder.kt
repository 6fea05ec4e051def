/*
 * Renders the episodes block of a content card. bindState pushes the block state into the data
 * binding, fills up to three fixed episode rows, rebuilds the season tabs and sets up discounts on
 * the two paid buttons. Clicks on rows, tabs and buttons become events handed to fireEvent.
 * fireVisibility reports which paid buttons and episode rows are shown. recycleViews clears the
 * tabs and releases the row images, so a reused holder starts empty.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.text.InputFilter
import android.text.Spanned
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.utils.DiscountUtils
import ru.valvonex.ext.hide
import ru.valvonex.ext.isVisible
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.screen.databinding.ContentCardEpisodeItemBinding
import ru.valvonex.screen.databinding.ContentCardEpisodesBlockLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.ViewUtils

class EpisodesBlockViewHolder(
    layoutBinding: ContentCardEpisodesBlockLayoutBinding
) : ContentCardBlockViewHolder<ContentCardEpisodesBlockLayoutBinding, EpisodesBlockState>(layoutBinding) {

    /**
     * Created on first use, this one filter array is shared by the description fields of all three
     * rows.
     */
    private val mInputFilters by lazy {
        arrayOf(EpisodeDescriptionInputFilter())
    }

    override fun fireVisibility() {
        super.fireVisibility()
        if (LayoutBinding.firstButton.isVisible) fireEvent(SeasonFirstPaidButtonVisibleEvent())
        if (LayoutBinding.secondButton.isVisible) fireEvent(SeasonSecondPaidButtonVisibleEvent())
        // Rows are filled in order, so the highest visible row gives the range. Three episodes
        // give 0..2, and with no episodes no event fires.
        val range = when {
            LayoutBinding.episode3.root.isVisible -> 0..2
            LayoutBinding.episode2.root.isVisible -> 0..1
            LayoutBinding.episode1.root.isVisible -> 0..0
            else -> null
        }
        range?.let { fireEvent(EpisodeItemsVisibleEvent(it)) }
    }

    fun setupEpisode(state: EpisodesBlockState, binding: ContentCardEpisodeItemBinding, position: Int) {
        // A missing position leaves the row's old binding untouched; the next line hides that row
        // instead.
        state.episodes.getOrNull(position)?.let {
            binding.setState(it)
        }
        // With two episodes, positions 0 and 1 are shown and position 2 is hidden.
        ViewUtils.setViewVisible(binding.root, state.episodes.size > position)
        binding.description.filters = mInputFilters
        // Events carry the row position (0 to 2), not an episode object.
        binding.root.setOnClickListener { fireEvent(EpisodeClickEvent(position)) }
        binding.downloadIcon.setOnClickListener { fireEvent(DownloadEpisodeClickEvent(position)) }
    }

    override fun createClicksCallbacks(layoutBinding: ContentCardEpisodesBlockLayoutBinding) {
        layoutBinding.tabs.setOnTabClickListener {
            fireEvent(SeasonTabClickEvent(it))
        }
        layoutBinding.allEpisodesButton.setOnClickListener { _ ->
            fireEvent(AllEpisodesClickEvent)
        }
        layoutBinding.subscribeButton.setOnClickListener { _ ->
            fireEvent(SubscribeUpcomingSeriesButtonClickEvent)
        }
        layoutBinding.firstButton.setOnClickListener { fireEvent(SeasonFirstPaidButtonClickEvent()) }
        layoutBinding.secondButton.setOnClickListener { fireEvent(SeasonSecondPaidButtonClickEvent()) }
    }

    override fun recycleViews(layoutBinding: ContentCardEpisodesBlockLayoutBinding) {
        super.recycleViews(layoutBinding)
        // The paid buttons are hidden and the tabs emptied, so a reused holder shows nothing stale
        // before its next bind.
        layoutBinding.buttonsLayout.hide()
        layoutBinding.tabs.setItems(emptyArray())
        ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.episode1.image)
        ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.episode2.image)
        ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.episode3.image)
    }

    override fun bindState(layoutBinding: ContentCardEpisodesBlockLayoutBinding, state: EpisodesBlockState) {
        super.bindState(layoutBinding, state)
        layoutBinding.setState(state)
        // Pending bindings run at once, so the layout reflects the new state before the rows and
        // tabs are adjusted.
        layoutBinding.executePendingBindings()
        setupEpisode(state, layoutBinding.episode1, 0)
        setupEpisode(state, layoutBinding.episode2, 1)
        setupEpisode(state, layoutBinding.episode3, 2)
        with(layoutBinding.tabs) {
            // One tab is made per season, titled by the season title or by empty text. Null
            // seasons give no tabs.
            setItems(Array(state.seasons.orEmpty().size) {
                UiKitTabs.Data(state.seasons.orEmpty()[it].title.orEmpty())
            })
            // Selecting the tab is posted to the view's queue, so it runs after the new items have
            // been set.
            post { setCurrentTabPosition(state.currentSeasonIndex) }
        }
        DiscountUtils.setupDiscountIfNeed(layoutBinding.firstButton, state.episodesFirstPaidButton)
        DiscountUtils.setupDiscountIfNeed(layoutBinding.secondButton, state.episodesSecondPaidButton)
    }

    class EpisodeDescriptionInputFilter : InputFilter {

        /**
         * Removes every newline from incoming text, so a description such as "a\nb" is shown as
         * "ab".
         */
        override fun filter(
            source: CharSequence, start: Int, end: Int, dest:
            Spanned?, dstart: Int, dend: Int
        ): CharSequence =
            source.toString().replace("\n", "")
    }
}
