package ru.valvonex.client.tv.ui.components.rows.action

import android.text.TextUtils
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.RowActionBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ActionRowPresenter : BaseRowPresenter<RowActionBinding, ActionRow>() {
    /**
     * Set by the screen that shows the row; the action button calls it when pressed.
     */
    var onClickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.row_action
    }

    /**
     * The button shows the row's title and calls the screen's click listener. Every bind resets
     * the informer to empty.
     */
    override fun onBindViewHolder(binding: RowActionBinding, row: ActionRow) {
        binding.action.setTitle(row.title)
        binding.action.setOnClickListener(onClickListener)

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
