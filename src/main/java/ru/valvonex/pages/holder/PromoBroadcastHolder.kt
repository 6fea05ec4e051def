/*
 * Shows one card in a horizontal promo carousel: bindState puts a BroadcastPromoItemState into the
 * layout, and taps on the card or its button go to a listener that the adapter sets, along with
 * the adapter position. On tablets, bindState starts each card dimmed with its button unclickable.
 * The enclosing block holder then calls show() on the centred card and hide() on the others, which
 * fades alpha over ANIMATION_DURATION. On phones, hide() and show() only cancel a running fade.
 * recycleViews frees both the promo image and the logo.
 */
package ru.valvonex.pages.holder

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BroadcastPromoItemState
import ru.valvonex.pages.adapter.PromoBroadcastsAdapter
import ru.valvonex.screen.databinding.PagesPromoBroadcastItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class PromoBroadcastHolder(binding: PagesPromoBroadcastItemBinding)
    : SubscribableScreenViewHolder<PagesPromoBroadcastItemBinding, BroadcastPromoItemState>(binding) {

    private var mItemClickListener: PromoBroadcastsAdapter.OnItemClickListener? = null

    fun hide() {
        // Cancel first so that a pending show() fade cannot finish after this one and leave the
        // card opaque.
        LayoutBinding.root.animate().cancel()
        // isTablet comes from the state set in bindState; before any bind the state is null and
        // the card is treated as a phone card.
        var isTablet = LayoutBinding.state?.isTablet ?: false
        if (isTablet) {
            LayoutBinding.root.animate()
                .alpha(ALPHA_VALUE_FOR_HIDDEN_ITEM)
                .setDuration(ANIMATION_DURATION)
                .start()
            LayoutBinding.promo.buttonView.isClickable = false
        }
    }

    fun setOnItemClickListener(listener: PromoBroadcastsAdapter.OnItemClickListener?) {
        mItemClickListener = listener
    }

    fun show() {
        LayoutBinding.root.animate().cancel()
        var isTablet = LayoutBinding.state?.isTablet ?: false
        if (isTablet) {
            LayoutBinding.root.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION)
                .start()
            LayoutBinding.promo.buttonView.isClickable = true
        }
    }

    override fun bindState(layoutBinding: PagesPromoBroadcastItemBinding, thumbItem: BroadcastPromoItemState) {
        layoutBinding.state = thumbItem
        if (thumbItem.isTablet) {
            // Start dimmed; show() restores alpha 1 and clickability once this card becomes
            // current.
            layoutBinding.root.alpha = ALPHA_VALUE_FOR_HIDDEN_ITEM
            LayoutBinding.promo.buttonView.isClickable = false
        }
    }

    override fun createClicksCallbacks(layoutBinding: PagesPromoBroadcastItemBinding) {
        layoutBinding.promo.setOnClickListener {
            mItemClickListener?.onItemClick(adapterPosition)
        }

        layoutBinding.promo
            .buttonView
            .setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemButtonClick(adapterPosition)
                }
            }
    }


    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    override fun recycleViews(layoutBinding: PagesPromoBroadcastItemBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.promo.imageView)
        ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.promo.logoImageView)
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
        private const val ALPHA_VALUE_FOR_HIDDEN_ITEM = 0.24f
    }
}
