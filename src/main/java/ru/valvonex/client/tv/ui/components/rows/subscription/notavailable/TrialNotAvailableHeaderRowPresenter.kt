/*
 * Binds a TrialNotAvailableHeaderRow by showing the state's warning icon and warning title in the
 * header layout. On unbind it clears both views, so a recycled view holds neither image nor text
 * from the previous row.
 */
package ru.valvonex.client.tv.ui.components.rows.subscription.notavailable

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowSubscriptionTrialNotAvailableHeaderBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter

class TrialNotAvailableHeaderRowPresenter: BaseRowPresenter<RowSubscriptionTrialNotAvailableHeaderBinding, TrialNotAvailableHeaderRow>() {

    override fun getLayoutId(): Int =
        R.layout.row_subscription_trial_not_available_header

    override fun onBindViewHolder(databinding: RowSubscriptionTrialNotAvailableHeaderBinding, item: TrialNotAvailableHeaderRow) {
        val binding = (databinding as RowSubscriptionTrialNotAvailableHeaderBinding)
        val screenState = (item as TrialNotAvailableHeaderRow).screenState
        // warningIconRes goes straight to setImageResource, so it must be a drawable resource id.
        binding.icon.setImageResource(screenState.warningIconRes)
        binding.title.setText(screenState.warningTitle)
    }

    override fun onUnbindRowViewHolder(databinding: RowSubscriptionTrialNotAvailableHeaderBinding) {
        val binding = (databinding as RowSubscriptionTrialNotAvailableHeaderBinding)
        // Setting a null drawable drops the image the recycled view was holding.
        binding.icon.setImageDrawable(null)
        binding.title.setText(null)
    }

}
