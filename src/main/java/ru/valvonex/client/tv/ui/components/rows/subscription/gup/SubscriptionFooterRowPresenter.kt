/*
 * Binds a SubscriptionFooterRow by setting the footer text and choosing black_0 when isWhiteColor
 * is true and carbon_2 otherwise. It also shows or hides the info button according to
 * isNeedToShowButton. The button's click handler reads onInfoButtonClickListener at click time, so
 * the listener can be set or replaced after binding. While the listener is null, clicks do
 * nothing. Unbinding clears the click handler.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.gup

import android.view.View

import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowSubscriptionFooterBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.utils.ViewUtils

class SubscriptionFooterRowPresenter : BaseRowPresenter<RowSubscriptionFooterBinding, SubscriptionFooterRow>() {

    override fun getLayoutId(): Int = R.layout.row_subscription_footer

    var onInfoButtonClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(viewDataBinding: RowSubscriptionFooterBinding, row: SubscriptionFooterRow) {
        val context = viewDataBinding.root.context
        viewDataBinding.footerText.apply {
            text = row.footerText
            setTextColor(ContextCompat.getColor(context, if (row.isWhiteColor) R.color.black_0 else R.color.carbon_2))

        }
        viewDataBinding.footerInfoButton.apply {
            setOnClickListener { view -> onInfoButtonClickListener?.onClick(view) }
            ViewUtils.setViewVisible(this, row.isNeedToShowButton)
        }
    }

    override fun onUnbindRowViewHolder(viewDataBinding: RowSubscriptionFooterBinding) {
        viewDataBinding.footerInfoButton.setOnClickListener(null)
    }
}
