/*
 * Binds a TrialNotAvailableFooterRow into its data-bound layout. The button is made visible and
 * filled only when the state's footer button title is non-blank, and the footer text only when the
 * footer description is non-blank. At bind time the button gets whatever click listener this
 * presenter holds at that moment. Unbinding clears the button title, its listener and the footer
 * text, so a reused view carries none of the previous row's data.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.notavailable

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowSubscriptionTrialNotAvailableFooterBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils.setViewVisible

class TrialNotAvailableFooterRowPresenter: BaseRowPresenter<RowSubscriptionTrialNotAvailableFooterBinding, TrialNotAvailableFooterRow>() {

    /**
     * Read at each bind, so it must be set before rows are bound; changing it later affects only
     * rows bound afterwards.
     */
    var onFirstButtonClickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int =
        R.layout.row_subscription_trial_not_available_footer

    override fun onBindViewHolder(databinding: RowSubscriptionTrialNotAvailableFooterBinding, item: TrialNotAvailableFooterRow) {
        val binding = (databinding as RowSubscriptionTrialNotAvailableFooterBinding)
        val screenState = (item as TrialNotAvailableFooterRow).screenState
        // When the title is blank, nothing on the button is touched here.
        if (StringUtils.nonBlank(screenState.footerButtonTitle)) {
            binding.firstButton.apply {
                setViewVisible(this, true)
                setTitle(screenState.footerButtonTitle!!)
                setOnClickListener(this@TrialNotAvailableFooterRowPresenter.onFirstButtonClickListener)
            }
        }
        if (StringUtils.nonBlank(screenState.optionsFooterDescription)) {
            binding.footerText.apply {
                setViewVisible(this, true)
                text = screenState.optionsFooterDescription
            }
        }
    }

    /**
     * Only content and the listener are reset here; visibility set during bind is left as it is.
     */
    override fun onUnbindRowViewHolder(databinding: RowSubscriptionTrialNotAvailableFooterBinding) {
        val binding = (databinding as RowSubscriptionTrialNotAvailableFooterBinding)
        binding.firstButton.apply {
            setTitle(null)
            setOnClickListener(null)
        }
        binding.footerText.text = null
    }

}
