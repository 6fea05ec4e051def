/*
 * Inflates the back-to-top button layout and attaches the constructor's click listener to its
 * button on each bind; unbinding does nothing.
 */
package ru.valvonex.client.screensimpl.screenpurchases.rowpresenter

import android.view.View

import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.BackToTopButtonBinding
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpurchases.row.BackToTopButtonRow

internal class BackToTopButtonRowPresenter(
    @JvmField val listener: View.OnClickListener,
) : BaseRowPresenter<BackToTopButtonBinding, BackToTopButtonRow>() {

    override fun getLayoutId() = R.layout.back_to_top_button

    override fun onBindViewHolder(binding: BackToTopButtonBinding, row: BackToTopButtonRow) {
        // Reassigned on every bind, but every row gets the same listener object, so unbind has
        // nothing to clear.
        binding.button.setOnClickListener(listener)
    }

    override fun onUnbindRowViewHolder(binding: BackToTopButtonBinding) = Unit
}
