/*
 * Shows a list of buttons, each with an icon and a title, taking the item count, names, icon names
 * and click handling from a MoreAdapterPresenter. Each created holder gets one click listener that
 * reports its position to the presenter. Binding loads the icon asynchronously in a fixed color
 * and sets the title at once. Recycling clears the icon's bitmap.
 */
package ru.valvonex.client.media

import android.view.View
import android.view.ViewGroup

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerMoreBinding
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter
import ru.valvonex.client.material.viewmodel.BindingViewHolder
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.utils.UiKitIconsLoader

class MorePlayerAdapter(presenter: MoreAdapterPresenter) :
    BasePresentableAdapter<MoreAdapterPresenter, ItemSettingsPlayerMoreBinding>(presenter) {
    override fun getLayoutId(): Int {
        return R.layout.item_settings_player_more
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemSettingsPlayerMoreBinding>,
        position: Int
    ) {
        // Stores the presenter on the holder so that ItemOnClickListener can reach it later
        // through the holder alone.
        holder.mPresenter = mPresenter
        val viewBinding = holder.LayoutBinding
        // The callback sets the icon only if the holder is still bound to this position when the
        // drawable is delivered. The title is set right away.
        UiKitIconsLoader.loadDrawableByName(
            viewBinding.getRoot().getContext(),
            mPresenter.getIconName(position),
            ICON_COLOR,
            UiKitIconsLoader.Type.ICON
        ) { drawable ->
            if (holder.getLayoutPosition() == position) {
                viewBinding.button.setIcon(
                    drawable
                )
            }
        }
        viewBinding.button.setTitle(mPresenter.getMoreItemName(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemSettingsPlayerMoreBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The listener is attached once per holder, not on every bind, and it reads the position
        // only when the click happens, so it stays correct after the holder is rebound to another
        // item.
        holder.LayoutBinding.getRoot().setOnClickListener(ItemOnClickListener(holder))
        return holder
    }

    override fun getItemCount(): Int {
        return mPresenter.getMoreItemsCount()
    }

    override fun onViewRecycled(holder: BindingViewHolder<ItemSettingsPlayerMoreBinding>) {
        // Clears the bitmap behind the current icon before the holder goes back to the pool for
        // reuse.
        JustLoadCallback.clearBitmap(holder.LayoutBinding.button.getIcon())
        super.onViewRecycled(holder)
    }

    class ItemOnClickListener(@JvmField val mHolder: BindingViewHolder<ItemSettingsPlayerMoreBinding>) :
        View.OnClickListener {
        /**
         * Casts the presenter stored on the holder back to MoreAdapterPresenter and passes the
         * holder's adapter position as it is at click time.
         */
        override fun onClick(v: View) {
            (mHolder.mPresenter as MoreAdapterPresenter).onMoreItemClick(mHolder.getAdapterPosition())
        }
    }

    companion object {
        const val ICON_COLOR = "whiteZeton"
    }
}
