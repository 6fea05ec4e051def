/*
 * Shows a branding banner block. It binds the block's first item to the layout, sends a click
 * event when the image is tapped, and clears the image bitmap on recycle.
 */
package ru.valvonex.client.screensimpl.main.holders

import android.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.main.events.BrandingClickEvent
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BrandingBlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.BrandingBlockBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class BrandingBlockViewHolder(binding: BrandingBlockBinding) : SubscribableScreenViewHolder(binding) {

    /**
     * Uses the first item only; missing or empty items bind null, but a first item of another type
     * fails the cast.
     */
    override fun bindState(binding: ViewDataBinding, state: ScreenState) {
        (binding as BrandingBlockBinding).state =
                (state as BlockState).items?.getOrNull(0) as BrandingBlockState?
    }

    /**
     * Returning null means this holder registers no subscriber.
     */
    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    override fun createClicksCallbacks(binding: ViewDataBinding) {
        (binding as BrandingBlockBinding).brandingImage.setOnClickListener { mAutoSubscription.fireEvent(BrandingClickEvent()) }
    }

    override fun recycleViews(binding: ViewDataBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle((binding as BrandingBlockBinding).brandingImage)
    }
}
