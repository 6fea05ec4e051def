/*
 * Binds the main block of the segmented landing. It picks a preview image by screen orientation
 * and shows it in the poster. Then it either hides the player view, or shows it, sets zoom
 * resizing and publishes it on the bus in a PlayerViewEvent. mHasError, fixed at construction,
 * chooses between those two paths on every bind.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder

import android.content.res.Configuration
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState
import ru.valvonex.screen.databinding.SegmentedLandingMainItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

@UnstableApi
class SegmentedLandingMainHolder(
    layoutBinding: ViewDataBinding,
    @JvmField val mHasError: Boolean,
) : SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>(layoutBinding) {

    override fun bindState(binding: ViewDataBinding, state: SegmentedLandingBlockState) {
        val binding = binding as SegmentedLandingMainItemBinding
        val blockState = state as SegmentedLandingMainBlockState
        binding.setState(blockState)
        val view: View = binding.mainContainer
        Assert.assertNotNull("view == null : 4028818A5516BD21015524B98CA90019", view)
        val context = view.context
        Assert.assertNotNull("context == null : 4028818A5516BD21015524B98CA90019", context)
        val resources = context.resources
        Assert.assertNotNull(
            "resources == null : 4028818A5516BD21015516D3E4D00016",
            resources
        )
        val config = resources.configuration
        Assert.assertNotNull(config)
        // Landscape takes albumVideoPreviewUrl, while portrait or an undefined orientation takes
        // portraitVideoPreviewUrl. The choice is made again on each bind.
        val imageUrl =
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) blockState.albumVideoPreviewUrl else blockState.portraitVideoPreviewUrl
        // The poster is loaded before either branch below, including when the player is hidden.
        ImageViewBindings.setImageUrl(imageUrl, binding.poster)
        val playerView = binding.playerView
        if (mHasError) {
            ViewUtils.setViewVisible(playerView, false)
        } else {
            ViewUtils.setViewVisible(playerView, true)
            // RESIZE_MODE_ZOOM keeps the video's aspect ratio and fills the view, cropping
            // whatever overflows.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            // Fired on every bind without error, so subscribers can receive the same player view
            // more than once.
            bus.fireEvent(PlayerViewEvent(playerView))
        }
    }

    override fun recycleViews(binding: ViewDataBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle((binding as SegmentedLandingMainItemBinding).poster)
    }
}
