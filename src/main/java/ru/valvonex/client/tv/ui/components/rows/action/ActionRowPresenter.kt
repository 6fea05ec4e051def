package ru.valvonex.client.tv.ui.components.rows.action

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowActionBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ActionRowPresenter : BaseRowPresenter<RowActionBinding, ActionRow?>() {
    override fun getLayoutId(): Int {
        return R.layout.row_action
    }

    /**
     * The button shows the row's title. Every bind resets the click listener and informer to
     * empty.
     */
    override fun onBindViewHolder(binding: RowActionBinding, row: ActionRow?) {
        binding.action.setTitle(row?.title)
        binding.action.setOnClickListener(null)

        binding.informer.setText(null)
        // TextUtils.isEmpty(null) is true, so the informer is always hidden here.
        ViewUtils.setViewVisible(binding.informer, !TextUtils.isEmpty(null))
    }

    override fun onUnbindRowViewHolder(binding: RowActionBinding) {
        binding.action.setTitle(null)
        binding.action.setOnClickListener(null)

        binding.informer.setText(null)
    }
}
