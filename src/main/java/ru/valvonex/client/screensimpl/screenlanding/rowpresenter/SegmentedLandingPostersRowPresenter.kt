/*
 * Binds the posters row of the segmented landing. Each bind stretches the row to the display
 * width, passes the state to the data binding and loads the TV image from tvImageUrl. Unbind
 * clears that image's bitmap so a recycled view does not keep it.
 */
package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import android.view.View
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.screenlanding.row.SegmentedLandingPostersRow
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.SegmentedLandingPostersRowLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class SegmentedLandingPostersRowPresenter :
    BaseRowPresenter<SegmentedLandingPostersRowLayoutBinding,
            SegmentedLandingPostersRow>() {

    /**
     * Copied onto the buy button only in onCreateViewHolder, so it must be set before view holders
     * exist.
     */
    var mBuySubscriptionOnClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(binding: SegmentedLandingPostersRowLayoutBinding, item: SegmentedLandingPostersRow) {
        val resources = binding.root.context.resources
        val rowContainer = binding.rowContainer
        val layoutParams = rowContainer.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        rowContainer.layoutParams = layoutParams
        binding.setState(item.state)
        ImageViewBindings.setImageUrl(item.state.tvImageUrl, binding.postersImage)
    }

    override fun onCreateViewHolder(binding: SegmentedLandingPostersRowLayoutBinding) {
        binding.postersBuySubscription.setOnClickListener(mBuySubscriptionOnClickListener)
    }

    override fun onUnbindRowViewHolder(binding: SegmentedLandingPostersRowLayoutBinding) {
        // Pairs with onBindViewHolder: each bind loads into postersImage and each unbind releases
        // it.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.postersImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.segmented_landing_posters_row_layout
    }

}
