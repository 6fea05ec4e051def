/*
 * Binds UnfinishedItemState items into a poster view: image, title, subtitle, progress, a date
 * badge that is always enabled and an optional text badge. On top of the delegate, the adapter
 * wires each poster's context-menu button to mContextListener when a holder is bound and detaches
 * it when the holder is recycled. It also reports that any change needs every item rebound.
 */
package ru.valvonex.pages.adapter

import android.view.View
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.screen.databinding.PagesModernUnfinishedItemV2Binding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitClickTransformer
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.SectionItemScreenState

class ModernUnfinishedAdapterV2 : BaseLoadableAdapter<PagesModernUnfinishedItemV2Binding, UnfinishedItemState>(
        object : BindingDelegate<PagesModernUnfinishedItemV2Binding, UnfinishedItemState>(PagesModernUnfinishedItemV2Binding::class.java, UnfinishedItemState::class.java) {

            override fun provideViewToClear(binding: ViewDataBinding?) = (binding as PagesModernUnfinishedItemV2Binding).posterView.posterImageView

            override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
                binding as PagesModernUnfinishedItemV2Binding
                val unfinishedItemState = state as UnfinishedItemState

                ImageFetcher.getInstance().loadImage(unfinishedItemState.imageUrl, ApplyImageToViewCallback(binding.posterView.posterImageView))

                val title = unfinishedItemState.title
                val posterView = binding.posterView
                posterView.posterUprightBlockTitle = title
                posterView.posterUprightBlockExtraTitle = unfinishedItemState.subtitle
                posterView.progress = unfinishedItemState.progress
                posterView.hasDateBadge = true
                posterView.setDateBadge(unfinishedItemState.footer)

                val textBadge = unfinishedItemState.textBadge
                // Both branches set the badge text and the flag, so a reused poster does not keep
                // the badge of the item it showed before.
                if (textBadge != null) {
                    posterView.hasTextBadge = true
                    posterView.setTextBadge(textBadge.text)
                    posterView.setTextBadgeStyle(textBadge.style)
                } else {
                    posterView.setTextBadge(null)
                    posterView.hasTextBadge = false
                }
                UiKitClickTransformer.normalize(binding.root)
            }
        }) {

    // Returns true for any input, so every change is reported as needing a full rebind.
    override fun needRebindAllOnChange(items: Array<UnfinishedItemState>, payloads: Array<UnfinishedItemState>) = true

    override fun onBindViewHolder(holder: SubscribableScreenViewHolder<PagesModernUnfinishedItemV2Binding, UnfinishedItemState>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewUnfinishedItemBase = holder.LayoutBinding.posterView
        // The lambda captures the position at bind time but reads mContextListener at click time,
        // so the listener can be assigned after binding. If it is null, the click does nothing.
        viewUnfinishedItemBase.setOnContextMenuClickListener {
            mContextListener?.invoke(position, holder.itemView)
        }
    }

    override fun onViewRecycled(holder: SubscribableScreenViewHolder<PagesModernUnfinishedItemV2Binding, UnfinishedItemState>) {
        super.onViewRecycled(holder)
        // Clearing the listener drops the closure that held the old position and item view, so the
        // recycled holder no longer references them.
        holder.LayoutBinding.posterView.setOnContextMenuClickListener(null)
    }

    // @JvmField exposes this as a plain field to Java callers. It receives the bound position and
    // the row's item view.
    @JvmField
    var mContextListener: ((Int, View) -> Unit)? = null
}
