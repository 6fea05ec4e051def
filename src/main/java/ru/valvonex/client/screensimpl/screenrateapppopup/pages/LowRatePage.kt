/*
 * A page with three actions: the close text, the report button and the suggest button. Each one
 * forwards its click to a callback given at construction, and the page keeps no state of its own.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.pages

import android.content.Context
import ru.valvonex.screenrateapppopup.R
import ru.valvonex.screenrateapppopup.databinding.LowRateLayoutBinding
import ru.valvonex.uikit.tabs.BaseTabPage

internal class LowRatePage(
    context: Context,
    private val mReportClickListener: () -> Unit,
    private val mSuggestClickListener: () -> Unit,
    private val mCloseClickListener: () -> Unit,
) : BaseTabPage<LowRateLayoutBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.low_rate_layout
    }

    override fun onDetach() {

    }

    override fun onStart() {
        // Every onStart sets all three listeners again, and onStop does not clear them.
        mLayoutBinding.rateAppCloseText.setOnClickListener {
            mCloseClickListener()
        }
        mLayoutBinding.reportButton.setOnClickListener {
            mReportClickListener()
        }
        mLayoutBinding.suggestButton.setOnClickListener {
            mSuggestClickListener()
        }
    }

    override fun onStop() {

    }
}
