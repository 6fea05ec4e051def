/*
 * Binds a bundle header model into a row layout and switches it between a purchased state and a
 * for-sale state. In the purchased state the background, discount, description and purchase
 * buttons are hidden and a purchased title is shown. In the for-sale state the row applies the
 * gradient and background image, then shows the HD and SD buttons with formatted prices and profit
 * text. The discount block and both button blocks appear through showViewWithRocket, which reports
 * an impression only when a block goes from hidden to visible. The owner sets the listener fields,
 * and unbinding releases the background bitmap.
 */
package ru.valvonex.client.tv.ui.components.rows.bundles

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitRowBundlesHeaderBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalBundlesHeaderModel
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class BundlesHeaderRowPresenter : BaseRowPresenter<UikitRowBundlesHeaderBinding, BundlesHeaderRow>() {
    /**
     * The button lambda reads this field at click time, so the owner can replace it after binding.
     * While it is null, a click does nothing.
     */
    var onHdButtonClickListener: View.OnClickListener? = null
    var onSdButtonClickListener: View.OnClickListener? = null
    /**
     * Receives an event name and the shown text from showViewWithRocket.
     */
    var onRocketImpressionListener: OnRocketImpressionListener? = null

    override fun getLayoutId(): Int = R.layout.uikit_row_bundles_header

    override fun onBindViewHolder(binding: UikitRowBundlesHeaderBinding, row: BundlesHeaderRow) {
        // If the model is missing, the method returns early and every view keeps whatever the
        // previous binding set.
        val item: LocalBundlesHeaderModel = row.bundlesModel ?: return

        val amountBadge = binding.amountBadge
        val amountBadgeTitle = binding.amountBadgeTitle

        binding.apply {
            val context: Context = root.context

            ViewUtils.setViewVisible(amountBadge, true)
            ViewUtils.setViewVisible(amountBadgeTitle, true)

            // Both states show the badge, and the purchase flag only picks its style.
            amountBadge.statusRes = if (item.mIsPurchased) R.style.bundles_header_row_set_status else R.style.bundles_header_row_set_status_2
            amountBadge.setAmountBadge(item.mContentCount)
            // The resources pick the plural form by the locale's rules for mContentCount, so a
            // count of 1 and a count of 5 can get different wording.
            amountBadgeTitle.text = context.resources.getQuantityText(R.plurals.bundle_item_couplet, item.mContentCount)

            val title = item.mTitle
            this.title.text = title

            val descriptionText = item.mDescription

            description.text = descriptionText

            val isPurchased = item.mIsPurchased

            if (isPurchased) {
                ViewUtils.setViewVisible(backgroundContainer, false)
                ViewUtils.setViewVisible(percentProfitBlock, false)
                ViewUtils.setViewVisible(description, false)
                ViewUtils.setViewVisible(purchasedTitle, true)
                ViewUtils.setViewVisible(spaceView, false)
                ViewUtils.setViewVisible(buttonsContainer, false)
                ViewUtils.setViewVisible(sdButton, false)
                ViewUtils.setViewVisible(hdButton, false)
                ViewUtils.setViewVisible(sdProfitText, false)
                ViewUtils.setViewVisible(hdProfitText, false)
            } else {
                // The gradient runs from transparent at the top to the given color at the bottom.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // When the color is null, gradientView's background is left unchanged.
                if (item.mGradientColor != null) {
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            ContextCompat.getColor(context, android.R.color.transparent),
                            Color.parseColor(item.mGradientColor)
                        )
                    )
                    gradientView.background = gradient
                }

                if (item.mBackgroundUrl != null) {
                    // The compression suffix is added to the end of the URL. The bitmap is
                    // released in onUnbindRowViewHolder.
                    ImageFetcher.getInstance().loadImage(
                        item.mBackgroundUrl + PosterUtils.getImageCompressionLevel(true),
                        ApplyImageToViewCallback(backgroundImage)
                    )
                }

                ViewUtils.setViewVisible(backgroundContainer, true)
                ViewUtils.setViewVisible(purchasedTitle, false)
                ViewUtils.setViewVisible(description, true)
                ViewUtils.setViewVisible(spaceView, true)
                ViewUtils.setViewVisible(buttonsContainer, true)
                ViewUtils.setViewVisible(sdButton, true)
                ViewUtils.setViewVisible(hdButton, true)
                ViewUtils.setViewVisible(sdProfitText, true)
                ViewUtils.setViewVisible(hdProfitText, true)

                // A percent of 0 hides the block. Any other value sets the discount first, so the
                // impression reports the updated discount text.
                if (item.mProfitPercent != 0) {
                    percentProfitBlock.setDiscount(item.mProfitPercent)
                    showViewWithRocket(
                        percentProfitBlock,
                        "bundle_discount",
                        percentProfitBlock.discountText.toString()
                    )
                } else
                    ViewUtils.setViewVisible(percentProfitBlock, false)

                // When the price is null, the block is hidden. Only showViewWithRocket makes it
                // visible again, and that also reports an impression.
                if (item.mHdPrice != null) {

                    hdButton.setTitle(String.format(
                        context.getString(R.string.bundle_buy_hd_price),
                        item.mHdPrice
                    ))
                    showViewWithRocket(
                        hdButtonBlock,
                        "purchase_collection_hd_button",
                        hdButton.getTitle().toString()
                    )
                    // When the profit price is null, the text is cleared, but hdProfitText stays
                    // visible.
                    if (item.mHdProfitPrice != null) {
                        hdProfitText.text = String.format(
                            context.getString(R.string.bundle_profit_promo),
                            item.mHdProfitPrice
                        )
                    } else
                        hdProfitText.text = null
                } else
                    ViewUtils.setViewVisible(hdButtonBlock, false)

                if (item.mSdPrice != null) {
                    sdButton.setTitle(String.format(
                        context.getString(R.string.bundle_buy_sd_price),
                        item.mSdPrice
                    ))
                    showViewWithRocket(
                        sdButtonBlock,
                        "purchase_collection_sd_button",
                        sdButton.getTitle().toString()
                    )
                    if (item.mSdProfitPrice != null) {
                        sdProfitText.text = String.format(
                            context.getString(R.string.bundle_profit_promo),
                            item.mSdProfitPrice
                        )
                    } else
                        sdProfitText.text = null
                } else
                    ViewUtils.setViewVisible(sdButtonBlock, false)

                // These listeners are only set in the for-sale branch. In the purchased branch the
                // buttons are hidden and keep any listener from an earlier binding.
                hdButton.setOnClickListener { onHdButtonClickListener?.onClick(it) }
                sdButton.setOnClickListener { onSdButtonClickListener?.onClick(it) }
            }
        }
    }

    /**
     * The event fires only on the change to visible. For example, rebinding a row whose block is
     * still visible sends no second impression.
     */
    fun showViewWithRocket(view: LinearLayout, rocketEvent: String, title: String) {
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            onRocketImpressionListener?.onRocketImpression(rocketEvent, title)
        }
    }

    /**
     * Frees the bitmap that the background image load set on backgroundImage.
     */
    override fun onUnbindRowViewHolder(binding: UikitRowBundlesHeaderBinding) {
        with(binding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(backgroundImage)
        }
    }

    /**
     * The presenter calls this once for each block that changes from hidden to visible, passing
     * the event name and the text shown.
     */
    interface OnRocketImpressionListener {
        fun onRocketImpression(rocketEvent: String, title: String)
    }

}
