/*
 * A page with the close text and googleRateButton. Each hands its click to a callback given at
 * construction.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.pages

import android.content.Context
import ru.valvonex.screenrateapppopup.R
import ru.valvonex.screenrateapppopup.databinding.TopRateLayoutBinding
import ru.valvonex.uikit.tabs.BaseTabPage

internal class TopRatePage(
    context: Context,
    private val mGoogleRateClickListener: () -> Unit,
    private val mCloseClickListener: () -> Unit,
) : BaseTabPage<TopRateLayoutBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.top_rate_layout
    }

    override fun onDetach() {

    }

    override fun onStart() {
        // Every onStart sets both listeners again, and onStop does not remove them.
        mLayoutBinding.rateAppCloseText.setOnClickListener {
            mCloseClickListener()
        }
        mLayoutBinding.googleRateButton.setOnClickListener {
            mGoogleRateClickListener()
        }
    }

    override fun onStop() {

    }
}
