/*
 * Binds the episodes block of a content card: up to three fixed episode rows, season tabs and two
 * paid buttons. bindState pushes the state into the layout, fills each row by index and builds one
 * tab per season. Row and download clicks carry the row index, and tab clicks carry the value
 * given by the tabs listener. fireVisibility reports the paid buttons that are shown and the index
 * range of the visible rows. recycleViews clears the tabs, the button layout and the row images so
 * the next bind starts from empty views.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import android.text.InputFilter
import android.text.Spanned
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.contentcard.event.click.AllEpisodesClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadEpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonFirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonSecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SubscribeUpcomingSeriesButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.EpisodeItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonFirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SeasonSecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.utils.DiscountUtils
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.screen.databinding.ContentCardVerticalEpisodeItemBinding
import ru.valvonex.screen.databinding.ContentCardVerticalEpisodesBlockLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class VerticalEpisodesBlockViewHolder(
    binding: ContentCardVerticalEpisodesBlockLayoutBinding
) : ContentCardBlockViewHolder<ContentCardVerticalEpisodesBlockLayoutBinding, EpisodesBlockState>(
    binding = binding
) {

    override fun bindState(
        binding: ContentCardVerticalEpisodesBlockLayoutBinding,
        state: EpisodesBlockState
    ) {
        super.bindState(binding, state)
        binding.setState(state)
        binding.executePendingBindings()

        setupEpisode(state, binding.episode1, 0)
        setupEpisode(state, binding.episode2, 1)
        setupEpisode(state, binding.episode3, 2)
        // Builds one tab per season, and a season with a null title gets an empty string. When
        // seasons is null the size is 0, so no tabs are built.
        val seasonItems = Array(state.seasons?.size ?: 0) {
            UiKitTabs.Data(title = state.seasons[it].title ?: "")
        }
        val tabs = binding.tabs
        tabs.setItems(seasonItems)
        // The tab position is set later through post, after this bind returns, rather than right
        // after setItems.
        tabs.post {
            tabs.setCurrentTabPosition(state.currentSeasonIndex)
        }
        DiscountUtils.setupDiscountIfNeed(binding.firstButton, state.episodesFirstPaidButton)
        DiscountUtils.setupDiscountIfNeed(binding.secondButton, state.episodesSecondPaidButton)
    }

    override fun createClicksCallbacks(binding: ContentCardVerticalEpisodesBlockLayoutBinding) {
        binding.tabs.setOnTabClickListener {
            fireEvent(SeasonTabClickEvent(it))
        }
        binding.allEpisodesButton.setOnClickListener {
            fireEvent(AllEpisodesClickEvent)
        }
        binding.subscribeButton.setOnClickListener {
            fireEvent(SubscribeUpcomingSeriesButtonClickEvent)
        }

        binding.firstButton.setOnClickListener {
            fireEvent(SeasonFirstPaidButtonClickEvent())
        }
        binding.secondButton.setOnClickListener {
            fireEvent(SeasonSecondPaidButtonClickEvent())
        }
    }

    override fun fireVisibility() {
        val binding = LayoutBinding
        if (ViewUtils.isVisible(binding.firstButton)) {
            fireEvent(SeasonFirstPaidButtonVisibleEvent())
        }
        if (ViewUtils.isVisible(binding.secondButton)) {
            fireEvent(SeasonSecondPaidButtonVisibleEvent())
        }

        (when {
            // Checks from the last row back, relying on setupEpisode to hide rows past the end of
            // the list. For example, with two episodes row 3 is hidden and row 2 is shown, so the
            // range is 0..1. If no row is visible, no event is sent.
            ViewUtils.isVisible(binding.episode3.root) -> 0..2
            ViewUtils.isVisible(binding.episode2.root) -> 0..1
            ViewUtils.isVisible(binding.episode1.root) -> 0..0
            else -> null
        })?.also { fireEvent(EpisodeItemsVisibleEvent(it)) }
    }

    override fun recycleViews(binding: ContentCardVerticalEpisodesBlockLayoutBinding) {
        mEventCallbacks = null
        ViewUtils.setViewVisible(binding.buttonsLayout, false)
        // reset the season tabs
        binding.tabs.mCurrentItemPosition = -1
        binding.tabs.mItemsLayout.removeAllViews()
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.episode1.image)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.episode2.image)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.episode3.image)
    }

    /**
     * A single filter array is made lazily and shared by all three description views.
     */
    private val mInputFilters: Array<EpisodeDescriptionInputFilter> by lazy {
        arrayOf(
            EpisodeDescriptionInputFilter()
        )
    }

    /**
     * The row's visibility depends only on the list size. For example, position 2 with two
     * episodes finds no item and hides the row, because 2 > 2 is false. The click listeners are
     * set again on each bind, each tied to a fixed row index.
     */
    fun setupEpisode(state: EpisodesBlockState, binding: ContentCardVerticalEpisodeItemBinding, position: Int) {
        state.episodes.getOrNull(position)?.let {
            binding.setState(it)
        }
        ViewUtils.setViewVisible(binding.root, state.episodes.size > position)
        binding.description.filters = mInputFilters
        binding.root.setOnClickListener {
            fireEvent(EpisodeClickEvent(position))
        }
        binding.downloadIcon.setOnClickListener {
            fireEvent(DownloadEpisodeClickEvent(position))
        }
    }

    // Removes line breaks from the episode description text
    @StabilityInferred(parameters = 0)
    class EpisodeDescriptionInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Drops every "\n" but leaves other characters as they are, so "Part one\nPart two"
            // becomes "Part onePart two".
            return source.toString().replace("\n", "")
        }
    }
}
