/*
 * A page with two actions, the close text and the suggest button. Each forwards its click to a
 * callback given at construction.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.pages

import android.content.Context
import ru.valvonex.screenrateapppopup.R
import ru.valvonex.screenrateapppopup.databinding.MediumRateLayoutBinding
import ru.valvonex.uikit.tabs.BaseTabPage

internal class MediumRatePage(
    context: Context,
    private val mSuggestClickListener: () -> Unit,
    private val mCloseClickListener: () -> Unit,
) : BaseTabPage<MediumRateLayoutBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.medium_rate_layout
    }

    override fun onDetach() {

    }

    override fun onStart() {
        // Every onStart sets both listeners again, and onStop leaves them in place.
        mLayoutBinding.rateAppCloseText.setOnClickListener {
            mCloseClickListener()
        }
        mLayoutBinding.suggestButton.setOnClickListener {
            mSuggestClickListener()
        }
    }

    override fun onStop() {

    }
}
