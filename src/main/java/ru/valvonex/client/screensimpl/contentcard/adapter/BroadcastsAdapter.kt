/*
 * Binds broadcast items of the content card into a poster view. The Delegate loads the poster
 * image from the state's URL through ImageFetcher, or sets a fixed drawable resource when the URL
 * is empty. It then fills the upright title and extra title, and shows or hides the date badge.
 * The poster's image view is what the delegate returns for clearing.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.contentcard.BroadcastItemState
import ru.valvonex.screen.databinding.ContentCardBroadcastItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitClickTransformer

class BroadcastsAdapter :
    BaseLoadableAdapter<ContentCardBroadcastItemBinding, BroadcastItemState>(Delegate()) {
    override val contentViewType: RecyclerViewTypeImpl get() {
        return RecyclerViewTypeImpl.CONTENT_CARD_BROADCAST_ITEM
    }

    class Delegate :
        BindingDelegate<ContentCardBroadcastItemBinding, BroadcastItemState>(
            ContentCardBroadcastItemBinding::class.java,
            BroadcastItemState::class.java
        ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ViewDataBinding
            state as SectionItemScreenState
            val binding = binding as ContentCardBroadcastItemBinding
            val state = state as BroadcastItemState
            // An empty URL skips the fetch entirely, so the fixed resource is shown instead of a
            // loaded image.
            if (!state.imageUrl.isEmpty()) {
                ImageFetcher.getInstance().loadImage(
                    state.imageUrl,
                    ApplyImageToViewCallback(binding.posterView.posterImageView)
                )
            } else {
                binding.posterView.posterImageView.setImageResource(2131232054)
            }

            binding.posterView.posterUprightBlockTitle = state.title
            binding.posterView.posterUprightBlockExtraTitle = state.subtitle
            // A present badge turns on the date badge and takes its text and style from the badge
            // state.
            val textBadge = state.textBadge
            if (textBadge != null) {
                binding.posterView.hasDateBadge = true
                binding.posterView.setDateBadge(textBadge.text)
                binding.posterView.setDateBadgeStyle(textBadge.style)
            } else {
                // Every badge field is reset when no badge is given, because a reused view may
                // still show the previous item's badge.
                binding.posterView.setTextBadge(null)
                binding.posterView.hasTextBadge = false
                binding.posterView.hasDateBadge = false
            }
            // Runs on every bind, after all poster fields have been set.
            UiKitClickTransformer.normalize(binding.root)
        }

        /**
         * Returns the image view inside the poster, not the poster itself; the binding must be a
         * broadcast item binding or the cast throws.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ViewDataBinding
            return (binding as ContentCardBroadcastItemBinding).posterView.posterImageView
        }
    }
}
