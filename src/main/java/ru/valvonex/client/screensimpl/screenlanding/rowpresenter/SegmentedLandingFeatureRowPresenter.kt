/*
 * Binds a feature row of the segmented landing. The row is stretched to the display width and its
 * state goes to the data binding. The image is loaded from state.imageUrl, and the content block
 * is pinned to the start or end edge by directionType. The buy listener is attached once per view
 * holder, and unbind clears the image bitmap.
 */
package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import android.view.View
import android.widget.RelativeLayout
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.screenlanding.row.SegmentedLandingFeatureRow
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.SegmentedLandingFeatureRowLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class SegmentedLandingFeatureRowPresenter :
    BaseRowPresenter<SegmentedLandingFeatureRowLayoutBinding,
            SegmentedLandingFeatureRow>() {

    var mBuySubscriptionOnClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(binding: SegmentedLandingFeatureRowLayoutBinding, item: SegmentedLandingFeatureRow) {
        val resources = binding.root.context.resources
        val rowContainer = binding.rowContainer
        val layoutParams = rowContainer.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        rowContainer.layoutParams = layoutParams
        binding.setState(item.state)

        val state = item.state
        ImageViewBindings.setImageUrl(state.imageUrl,  binding.featureImage)

        val feature = binding.featureContentContainer
        // Only directionType 2 puts the content at the start edge; any other value puts it at the
        // end.
        val isLeft = state.directionType == 2
        val params = feature.layoutParams as RelativeLayout.LayoutParams
        if (isLeft) {
            // Each branch removes the opposite rule first, because a recycled view still carries
            // the rule from its previous bind.
            params.removeRule(RelativeLayout.ALIGN_PARENT_END)
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_START)
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
        }
    }

    override fun onCreateViewHolder(binding: SegmentedLandingFeatureRowLayoutBinding) {
        binding.featureBuySubscription.setOnClickListener(mBuySubscriptionOnClickListener)
    }

    override fun onUnbindRowViewHolder(binding: SegmentedLandingFeatureRowLayoutBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.featureImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.segmented_landing_feature_row_layout
    }
}
