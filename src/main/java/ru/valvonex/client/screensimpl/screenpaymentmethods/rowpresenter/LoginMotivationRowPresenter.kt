/*
 * Draws the row that asks the user to log in. Binding sets the title and the button caption and
 * moves focus to the button. Creating a view holder attaches the shared click listener.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.rowpresenter


import ru.valvonex.client.R
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.row.LoginMotivationRow
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsLoginMotivationRowLayoutBinding

class LoginMotivationRowPresenter : BaseRowPresenter<PaymentMethodsLoginMotivationRowLayoutBinding, LoginMotivationRow>() {

    /**
     * This is read only in onCreateViewHolder, so it must be set before rows are created. A later
     * change does not reach buttons that are already built.
     */
    var mOnClickListener: View.OnClickListener? = null

    override fun getLayoutId() = R.layout.payment_methods_login_motivation_row_layout

    override fun onBindViewHolder(binding: PaymentMethodsLoginMotivationRowLayoutBinding, row: LoginMotivationRow) {
        val rowBinding = binding as PaymentMethodsLoginMotivationRowLayoutBinding
        val loginMotivationRow = row as LoginMotivationRow
        rowBinding.title.text = loginMotivationRow.title
        rowBinding.button.apply {
            setTitle(loginMotivationRow.buttonCaption)
            // Focus moves to the button on every bind of this row, not only the first.
            requestFocus()
        }
    }

    override fun onCreateViewHolder(binding: PaymentMethodsLoginMotivationRowLayoutBinding) {
        val rowBinding = binding
        rowBinding.button.setOnClickListener(mOnClickListener)
    }

    override fun onUnbindRowViewHolder(binding: PaymentMethodsLoginMotivationRowLayoutBinding) {
        val rowBinding = binding as PaymentMethodsLoginMotivationRowLayoutBinding
    }
}
