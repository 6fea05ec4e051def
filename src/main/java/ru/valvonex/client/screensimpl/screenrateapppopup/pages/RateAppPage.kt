/*
 * A page that shows five options labelled "1" to "5" and hands the chosen rate, counted from one,
 * to a callback.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.pages

import android.content.Context
import ru.valvonex.screenrateapppopup.R
import ru.valvonex.screenrateapppopup.databinding.AppRateLayoutBinding
import ru.valvonex.uikit.tabs.BaseTabPage

internal class RateAppPage(
    context: Context,
    private val mRateSelectedClickListener: (Int) -> Unit,
) : BaseTabPage<AppRateLayoutBinding>(context) {

    private val mOptions = arrayOf("1", "2", "3", "4", "5")
    /**
     * The value is 0 until an option is picked, and it is kept across stop and start.
     */
    private var mRate: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.app_rate_layout
    }

    override fun onDetach() {

    }

    override fun onStart() {
        // Before the first pick this passes index -1. Later starts pass the last pick's index, so
        // rate 4 is passed as index 3.
        mLayoutBinding.rateOptions.setOptions(mRate - 1, mOptions)
        // Only selections are forwarded. For example, index 2 becomes rate 3, which is stored and
        // sent.
        mLayoutBinding.rateOptions.setOnOptionClickListener { index, selected -> if (selected) { mRate = index + 1; mRateSelectedClickListener(mRate) } }
    }

    override fun onStop() {

    }

}
