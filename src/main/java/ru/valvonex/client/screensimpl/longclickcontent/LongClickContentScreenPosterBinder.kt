/*
 * Builds the poster shown with the dropdown from the first screen state it receives, choosing the
 * item layout by posterType and adding its root to the screen's container. Once mPosterBlockView
 * is set, later states change nothing here, so the poster keeps the content of that first state.
 * The state consumer reads mPosterBlockView with a non-null assertion, so a state has to reach
 * this binder before it reaches that consumer.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.view.View

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.R
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData.PosterType
import ru.valvonex.models.screen.state.LongClickContentScreenState
import ru.valvonex.screen.databinding.CollectionItemBinding
import ru.valvonex.screen.databinding.ContentCardWatchAlsoItemLayoutBinding
import ru.valvonex.screen.databinding.PagesHorizontalCollectionItemBinding
import ru.valvonex.screen.databinding.PagesModernCollectionItemBinding
import ru.valvonex.screen.databinding.PagesModernUnfinishedItemV2Binding
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

internal class LongClickContentScreenPosterBinder(private val screen: LongClickContentScreen) : Consumer<Any> {

    override fun accept(state: Any) {
        // Any other type throws ClassCastException here.
        state as LongClickContentScreenState
        if (screen.mPosterBlockView == null) {
            // the numbers are the layout ids of the matching poster bindings
            val posterBlockView: View = when (state.posterType) {
                PosterType.VERTICAL -> {
                    val binding = screen.createPosterBinding(R.layout.pages_modern_collection_item) as PagesModernCollectionItemBinding
                    binding.setState(state.content)
                    binding.root
                }
                PosterType.HORIZONTAL -> {
                    val binding = screen.createPosterBinding(R.layout.pages_horizontal_collection_item) as PagesHorizontalCollectionItemBinding
                    binding.setState(state.content)
                    binding.root
                }
                PosterType.WATCH_ALSO -> {
                    val binding = screen.createPosterBinding(R.layout.content_card_watch_also_item_layout) as ContentCardWatchAlsoItemLayoutBinding
                    binding.setState(state.content)
                    binding.root
                }
                // This layout gets no setState call; each poster field is copied by hand and the
                // image is fetched through ImageFetcher into the poster's image view.
                PosterType.UNFINISHED -> {
                    val binding = screen.createPosterBinding(R.layout.pages_modern_unfinished_item_v2) as PagesModernUnfinishedItemV2Binding
                    binding.posterView.hasContextMenu = false
                    binding.posterView.posterUprightBlockTitle = state.content.title
                    binding.posterView.posterUprightBlockExtraTitle = state.content.subTitle
                    binding.posterView.progress = state.content.progress
                    binding.posterView.hasTextBadge = state.content.textBadge != null
                    binding.posterView.setTextBadge(state.content.textBadge?.text)
                    // Without a text badge the text is null and the style falls back to 0.
                    binding.posterView.setTextBadgeStyle(state.content.textBadge?.style ?: 0)
                    binding.posterView.hasDateBadge = state.content.dateBadge != null
                    binding.posterView.setDateBadge(state.content.dateBadge)
                                ImageFetcher.getInstance().loadImage(state.content.imageUrl,
                        ApplyImageToViewCallback(binding.posterView.posterImageView))
                    binding.root
                }
                else -> {
                    val binding = screen.createPosterBinding(R.layout.collection_item) as CollectionItemBinding
                    binding.setState(state.content)
                    binding.root
                }
            }
            // This non-null value is what stops the poster from being built again for the next
            // state.
            screen.mPosterBlockView = posterBlockView
            (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).container.addView(posterBlockView)
            // Clears any touch listener on the new poster view.
            screen.mPosterBlockView!!.setOnTouchListener(null)
        }
    }
}
