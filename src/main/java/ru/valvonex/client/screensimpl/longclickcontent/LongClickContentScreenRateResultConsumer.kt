/*
 * Shows the result of sending a rate: on success the send button stops loading, shows an icon with
 * an empty title and the screen closes one second later; on failure the fail block is shown and
 * the rate block hidden.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.LongClickContentRateState
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class LongClickContentScreenRateResultConsumer(private val screen: LongClickContentScreen) : Consumer<Any> {

    override fun accept(state: Any) {
        // Any other type throws ClassCastException.
        state as LongClickContentRateState
        if (state.isSuccess) {
            val rateButtonView = (screen.mLayoutBinding as LongClickContentScreenLayoutBinding).rateBlock.sendRate
            rateButtonView.setLoading(false)
            rateButtonView.setIcon(ContextCompat.getDrawable(rateButtonView.context, 2131232335))
            rateButtonView.setTitle("")

            // Cleared before the delayed close, as the click listener does before its own delayed
            // dismisses.
            screen.mIsCanceledByUser = false
            screen.mHandler.postDelayed(screen.mCloseScreenRunnable, 1000)
        } else {
            screen.show((screen.mLayoutBinding as LongClickContentScreenLayoutBinding).rateBlockFail.root)
            ViewUtils.setViewVisible((screen.mLayoutBinding as LongClickContentScreenLayoutBinding).rateBlock.root, false)
        }
    }
}
