/*
 * Base holder for blocks topped by a UiKitBlockHeader. Tapping the header fires BlockClickEvent
 * with the holder's adapter position and no button. Recycling releases the header image after the
 * parent's recycling.
 */
package ru.valvonex.pages.holder

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.UiKitBlockHeader

/**
 * Вью холдер, биндящийся в блок, содержащий в себе [UiKitBlockHeader]
 *
 * @param Binding Биндинг блока
 */
abstract class BaseHeaderBlockViewHolder<Binding : ViewDataBinding>(binding: Binding) :
    ScrollableViewHolder<Binding, BlockState>(binding) {
    abstract val header: UiKitBlockHeader
    final override fun createClicksCallbacks(binding: Binding) {
        header.setOnClickListener {
            bus?.fireEvent(
                BlockClickEvent(adapterPosition)
            )
        }
    }

    /**
     * Overrides must call this method, or the header's bitmap is not cleared when the holder is
     * recycled.
     */
    @CallSuper
    override fun recycleViews(binding: Binding) {
        super.recycleViews(binding)
        ApplyImageToViewCallback.clearBitmapAndRecycle(header.imageView)
    }
}
