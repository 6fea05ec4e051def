package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.util.PatternsCompat

import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.uikit.UiKitKeyboard
import ru.valvonex.uikit.UiKitSubtleInput

class InputEmailDialog : FullscreenDialog() {

    private var input: UiKitSubtleInput? = null
    private var keyboard: UiKitKeyboard? = null

    override fun getLayoutId(): Int = R.layout.dialog_content_login_or_email
    override fun getRootLayoutId(): Int = R.layout.dialog_fullscreen_login

    override fun bindLayout(root: View, context: Context, layoutInflater: LayoutInflater) {
        leftBtnListener = View.OnClickListener { }
        super.bindLayout(root, context, layoutInflater)

        input = root.findViewById<UiKitSubtleInput>(R.id.login_or_email_form)
        input?.imeOptions = EditorInfo.IME_ACTION_DONE
        input?.setLabel(null)
        input?.setPlaceholder(null)
        input?.setCaption(null)
        input?.setText(null)
        input?.addTextChangedListener(InputValidator())
        // The keyboard's Done action presses the left button only while it is enabled. Returning
        // false otherwise leaves the event to default handling.
        input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (leftBtn!!.isEnabled) {
                        leftBtn!!.callOnClick()
                        return true
                    }
                }
                return false
            }
        })

        keyboard = root.findViewById<UiKitKeyboard>(R.id.email_input_keyboard)
        keyboard?.setActionKeyTitle(leftBtnText)
        keyboard?.setActionKeyListener { updateButton() }

        updateButton()

        // Posted so that focus is requested after the view hierarchy is attached and laid out.
        root.post { input?.let { it.requestFocus(View.FOCUS_DOWN) } }
    }

    private fun updateButton() {
        val text = input?.text
        val isValid = !TextUtils.isEmpty(text) && PatternsCompat.AUTOLINK_EMAIL_ADDRESS.matcher(text!!).matches()
        keyboard?.setActionKeyEnabled(isValid)
    }

    /**
     * Validation runs again after every edit, keeping the action key state current.
     */
    private inner class InputValidator : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            updateButton()
        }
    }

    class Builder(context: Context) : FullscreenDialog.Builder<InputEmailDialog>(context) {

        /**
         * Returns the concrete builder so chained calls keep this type.
         */
        override fun self(): Builder {
            return this
        }

        override fun createDialog(): InputEmailDialog {
            return InputEmailDialog()
        }

        override fun build(): FullscreenDialog {
            val dialog = super.build() as InputEmailDialog
            // Cleared after super.build, so anything set through the builder is overridden.
            dialog.leftBtnText = null
            return dialog
        }
    }

    interface OnButtonClickListener

}
