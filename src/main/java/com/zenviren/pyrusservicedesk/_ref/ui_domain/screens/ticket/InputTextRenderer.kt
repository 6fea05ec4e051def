/*
 * Copies the model's input text into the edit field when it differs from the last rendered value.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk._ref.whitetea.core.ViewRenderer

class InputTextRenderer(private val fragment: TicketFragment) : ViewRenderer {
    private var oldValue: String? = null

    override fun render(model: Any?) {
        val currentInputText = (model as TicketView.Model).inputText

        val currentOldValue = oldValue
        oldValue = currentInputText

        if (currentOldValue != null && currentInputText == currentOldValue) {
            // no changes in model, nothing to set to view
            return
        }

        // A focused field is never overwritten, so the user's in-progress typing and cursor stay
        // intact.
        if (!fragment.binding!!.inputEditText.hasFocus()) {
            fragment.binding!!.inputEditText.setText(currentInputText)
        }
    }
}
