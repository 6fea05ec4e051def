/*
 * Binds a feature block. It sets the state on the binding, can reorder the image and text
 * containers inside the feature container by the block's direction type, then loads the image URL
 * into the image view. recycleViews cleans up that same image view.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder

import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState
import ru.valvonex.screen.databinding.SegmentedLandingFeatureItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class SegmentedLandingFeatureHolder(
    layoutBinding: ViewDataBinding,
) : SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>(layoutBinding) {
    override fun bindState(binding: ViewDataBinding, state: SegmentedLandingBlockState) {
        val binding = binding as SegmentedLandingFeatureItemBinding
        val blockState = state as SegmentedLandingFeatureBlockState
        binding.setState(blockState)
        // The reordering runs only when this boolean resource is true; otherwise the order from
        // the layout XML is kept.
        if (binding.root.resources.getBoolean(2131034214)) {
            val directionType: Int = blockState.directionType
            val imageContainer: FrameLayout = binding.imageContainer
            val textContainer: LinearLayout = binding.textContainer
            // Direction type 2 puts the text before the image
            when (directionType) {
                2 -> {
                    val featureContainer = binding.featureContainer
                    if (featureContainer != null) {
                        // Both containers are detached first because addView throws
                        // IllegalStateException for a view that still has a parent. The binding
                        // field is nullable, so layouts without a feature container skip the
                        // reorder.
                        featureContainer.removeAllViews()
                        featureContainer.addView(textContainer)
                        featureContainer.addView(imageContainer)
                    }
                }

                else -> {
                    // Any other value, e.g. 0 or 1, puts the image before the text.
                    val featureContainer = binding.featureContainer
                    if (featureContainer != null) {
                        featureContainer.removeAllViews()
                        featureContainer.addView(imageContainer)
                        featureContainer.addView(textContainer)
                    }
                }
            }
        }
        // Runs whether or not the reorder happened.
        ImageViewBindings.setImageUrl(blockState.imageUrl, binding.image)
    }

    override fun recycleViews(binding: ViewDataBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle((binding as SegmentedLandingFeatureItemBinding).image)
    }
}
