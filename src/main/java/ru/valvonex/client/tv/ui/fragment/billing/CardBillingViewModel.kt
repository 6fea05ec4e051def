/*
 * A FrameLayout that inflates the payment template into itself through data binding when
 * constructed. It exposes that binding, the browser container and the progress bar, which
 * CardBillingFragment fills, shows and hides.
 */
package ru.valvonex.client.tv.ui.fragment.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.appivi.R

class CardBillingViewModel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val mRootDataBinding: ViewDataBinding
    lateinit var mBrowserContainer: FrameLayout
    lateinit var mProgressBar: ProgressBar

    init {
        // attachToParent is true, so the inflated root is added as a child of this FrameLayout.
        mRootDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_payment_template, this, true)

        val rootView = mRootDataBinding.root
        // Both views are looked up once, here, from the inflated root.
        mBrowserContainer = rootView.findViewById<FrameLayout>(R.id.browser_container)
        mProgressBar = rootView.findViewById<ProgressBar>(R.id.progressBar)
    }
}
