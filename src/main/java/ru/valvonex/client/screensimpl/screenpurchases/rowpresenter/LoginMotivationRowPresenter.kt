/*
 * Renders the login prompt row, with two separate steps. The click listener is attached once, when
 * the view holder is created. Each bind then copies the row's title and button caption and moves
 * focus to the button.
 */
package ru.valvonex.client.screensimpl.screenpurchases.rowpresenter

import android.view.View

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpurchases.row.LoginMotivationRow
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesLoginMotivationRowLayoutBinding

internal class LoginMotivationRowPresenter(
    @JvmField val mOnClickListener: View.OnClickListener,
) : BaseRowPresenter<PurchasesLoginMotivationRowLayoutBinding, LoginMotivationRow>() {

    override fun getLayoutId(): Int = R.layout.purchases_login_motivation_row_layout

    override fun onBindViewHolder(binding: PurchasesLoginMotivationRowLayoutBinding, row: LoginMotivationRow) {
        binding.title.text = row.title
        val button = binding.button
        button.setTitle(row.buttonCaption)
        // Runs on every bind, so whenever this row is shown or rebound the button takes focus from
        // whatever held it.
        button.requestFocus()
    }

    override fun onUnbindRowViewHolder(binding: PurchasesLoginMotivationRowLayoutBinding) = Unit

    override fun onCreateViewHolder(binding: PurchasesLoginMotivationRowLayoutBinding) {
        // Set once per view holder; one listener serves the whole presenter, so rebinding to
        // another row needs no change.
        binding.button.setOnClickListener(mOnClickListener)
    }
}
