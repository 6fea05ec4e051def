/*
 * One tab page of the problem report screen: a recycler of problems plus a length-limited input
 * for the user's own description, shown on demand. Both properties may be set before the layout
 * binding exists. Their setters touch the view only when the binding is there, and onStart
 * reapplies the visibility. Typed text goes to the constructor's callback together with this
 * page's index, and the page listens for it only between onStart and onStop.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.page

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.ext.setVisible
import ru.valvonex.screenreportplayerproblem.R
import ru.valvonex.screenreportplayerproblem.databinding.ReportPlayerProblemPageLayoutBinding
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.tabs.BaseRecyclerTabPage
import ru.valvonex.utils.ViewUtils

class PlayerProblemPage(
        context: Context, title: String?, adapter: RecyclerView.Adapter<*>?,
        page: Int,
        textChangedListener: (page: Int, text: String) -> Unit
) : BaseRecyclerTabPage<ReportPlayerProblemPageLayoutBinding>(context, title, adapter) {

    var isOtherDescriptionVisible = false
        set(value) {
            // The keyboard is hidden only when the input goes from shown to hidden, not when it is
            // already hidden.
            if (field && !value) {
                hideKeyboard()
            }
            field = value
            mLayoutBinding?.let { it.otherDescription.setVisible(value) }
        }

    var otherDescription: String? = null
        set(value) {
            field = value
            mLayoutBinding?.let {
                // Writing the text only when it differs means a value that came from the input
                // itself is not written back into it.
                if (it.otherDescription.getInputTextView().text.toString() != field) {
                    it.otherDescription.setInputText(field)
                }
            }
        }

    override fun getLayoutId() = R.layout.report_player_problem_page_layout

    fun hideKeyboard() {
        ViewUtils.hideSoftKeyboard(mLayoutBinding.otherDescription.getInputTextView())
    }

    override fun onStart() {
        super.onStart()
        // Applies a visibility that was set while the binding did not exist yet.
        mLayoutBinding?.let { it.otherDescription.setVisible(isOtherDescriptionVisible) }
        mLayoutBinding.otherDescription.setMaxLength(MAX_OTHER_DESCRIPTION_LENGTH)
        // The watcher is added here and removed in onStop, so each start and stop pair attaches it
        // once.
        mLayoutBinding.otherDescription.getInputTextView().addTextChangedListener(mTextChangedListener)
    }

    override fun onStop() {
        super.onStop()
        mLayoutBinding.otherDescription.getInputTextView().removeTextChangedListener(mTextChangedListener)
    }

    override fun provideRecyclerView(): UiKitRecyclerView =
            mLayoutBinding.problemRecycler

    private val mTextChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends the whole current text on every change, not only the changed part.
            textChangedListener(page, s.toString())
        }
    }

    companion object {
        /**
         * Maximum number of characters allowed in the description input.
         */
        const val MAX_OTHER_DESCRIPTION_LENGTH = 500
    }
}
