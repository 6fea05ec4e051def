/*
 * Binds the top row of the segmented landing. The row is stretched to the display width, its state
 * goes to the data binding, and the poster is loaded from the album preview URL. The player view
 * is then either hidden or handed to the screen in a PlayerViewEvent. Unbind clears the poster
 * bitmap.
 */
package ru.valvonex.client.screensimpl.screenlanding.rowpresenter

import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.screenlanding.LandingScreen
import ru.valvonex.client.screensimpl.screenlanding.row.SegmentedLandingMainRow
import ru.valvonex.screenlanding.R
import ru.valvonex.screenlanding.databinding.SegmentedLandingMainRowLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.ViewUtils

class SegmentedLandingMainRowPresenter(val mScreen: LandingScreen) :
    BaseRowPresenter<SegmentedLandingMainRowLayoutBinding,
            SegmentedLandingMainRow>() {

    /**
     * Checked on every bind. This presenter only hides the player for it and never shows it again,
     * so a hidden player stays hidden unless other code changes it.
     */
    var mHasError: Boolean = false

    var mBuySubscriptionOnClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(binding: SegmentedLandingMainRowLayoutBinding, item: SegmentedLandingMainRow) {
        val resources = binding.root.context.resources
        val rowContainer = binding.rowContainer
        val layoutParams = rowContainer.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        rowContainer.layoutParams = layoutParams
        binding.setState(item.state)
        ImageViewBindings.setImageUrl(item.state.albumVideoPreviewUrl, binding.poster)
        binding.playerView.let {
            if (mHasError) {
                ViewUtils.setViewVisible(it, false)
            } else {
                it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                // Fired on every bind without error, so the screen receives the current player
                // view each time the row is rebound.
                mScreen.fireEvent(PlayerViewEvent(it))
            }
        }
    }

    override fun onCreateViewHolder(binding: SegmentedLandingMainRowLayoutBinding) {
        binding.mainBuySubscription.setOnClickListener(mBuySubscriptionOnClickListener)
    }

    override fun onUnbindRowViewHolder(binding: SegmentedLandingMainRowLayoutBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster)
    }

    override fun getLayoutId(): Int {
        return R.layout.segmented_landing_main_row_layout
    }
}
