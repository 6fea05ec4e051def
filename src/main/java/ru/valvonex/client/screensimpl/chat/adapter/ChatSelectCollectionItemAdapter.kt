/*
 * Binds collection item states to toggle-button rows and loads each row's background picture
 * asynchronously through the shared image fetcher. The delegate sets the checked flag and caption
 * at once, then tags the button with the image URL. The fetch callback applies the bitmap only if
 * the tag still holds that URL, because the row may have been rebound to another item before the
 * load finished.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import ru.valvonex.models.screen.state.SectionItemScreenState

import androidx.databinding.ViewDataBinding

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.InterestItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback

class ChatSelectCollectionItemAdapter : BaseLoadableAdapter<InterestItemLayoutBinding, CollectionItemState>(Delegate()) {

    override val contentViewType = RecyclerViewTypeImpl.INTEREST_ITEM

    class Delegate : BindingDelegate<InterestItemLayoutBinding, CollectionItemState>(
        InterestItemLayoutBinding::class.java,
        CollectionItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as InterestItemLayoutBinding
            state as CollectionItemState
            binding.controlButton.isChecked = state.isChecked
            binding.controlButton.caption = state.title
            // The tag records the URL this row now expects. For example, a row bound to URL A and
            // then rebound to URL B ignores A's late result, since its tag is B.
            binding.controlButton.tag = state.imageUrl
            ImageFetcher.getInstance().loadImage(
                state.imageUrl,
                JustLoadCallback { _, bitmap ->
                    if (binding.controlButton.tag == state.imageUrl) {
                        binding.controlButton.bgPictureDrawable = BitmapDrawable(binding.controlButton.resources, bitmap)
                    }
                }
            )
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as InterestItemLayoutBinding
            // There is no image view to clear, because the picture is set as the button's
            // background drawable.
            return null
        }
    }
}
