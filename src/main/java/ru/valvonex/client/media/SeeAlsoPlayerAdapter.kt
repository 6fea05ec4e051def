/*
 * Shows the player's watch-else collection as a list whose size and item states come from
 * IviPlayerViewPresenter. Each holder gets one click listener when it is created; the listener
 * reads the holder's current position and passes it to the presenter. Binding stores the presenter
 * in the holder and applies the item state for that position. Recycling clears the image so the
 * holder no longer keeps its bitmap.
 */
package ru.valvonex.client.media

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter
import ru.valvonex.client.material.viewmodel.BindingViewHolder
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.screen.databinding.PagesModernCollectionItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitClickTransformer

class SeeAlsoPlayerAdapter(presenter: IviPlayerViewPresenter) :
    BasePresentableAdapter<IviPlayerViewPresenter, PagesModernCollectionItemBinding>(presenter) {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BindingViewHolder<PagesModernCollectionItemBinding> {
        val holder = super.onCreateViewHolder(group, viewType)
        holder.LayoutBinding.root.setOnClickListener { view: View? ->
            val pr = holder.mPresenter as IviPlayerViewPresenter
            val itemPosition = holder.adapterPosition
            // Clicks that land while the item has no position, for example during removal, are
            // ignored.
            if (itemPosition != RecyclerView.NO_POSITION) {
                pr.onWatchElseItemClick(holder.LayoutBinding.root.context.resources, itemPosition)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mPresenter.watchElseCount
    }

    override fun getLayoutId(): Int {
        return R.layout.pages_modern_collection_item
    }

    override fun onBindViewHolder(holder: BindingViewHolder<PagesModernCollectionItemBinding>, position: Int) {
        val h = holder
        h.mPresenter = mPresenter
        val state = (h.mPresenter as IviPlayerViewPresenter).getCollectionItemStateFromVideo(position)
        val binding = h.LayoutBinding
        UiKitClickTransformer.normalize(binding.root)
        // The double-bang operator throws if the presenter returns no state for this position.
        binding.image.alpha = state!!.alpha
        binding.setShowAgeRating()
        binding.setState(state)
    }

    override fun onViewRecycled(holder: BindingViewHolder<PagesModernCollectionItemBinding>) {
        val h = holder
        super.onViewRecycled(h)
        ApplyImageToViewCallback.clearBitmapAndRecycle(h.LayoutBinding.image)
    }
}
