/*
 * Fullscreen dialog for entering an email address on an on-screen keyboard; the left button passes
 * the typed text to the caller's listener. The Builder stores the placeholder, caption, initial
 * text and listener, then copies them onto the dialog after the base build. bindLayout applies
 * these values to the input and wires both the Done action and the keyboard's action key to the
 * left button. The address is checked again after each edit, so the action key is enabled only for
 * a well-formed email.
 */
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
    private var placeholder: String? = null
    private var caption: String? = null
    private var initialText: String? = null
    private var buttonListener: OnButtonClickListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_content_login_or_email
    override fun getRootLayoutId(): Int = R.layout.dialog_fullscreen_login

    override fun bindLayout(root: View, context: Context, layoutInflater: LayoutInflater) {
        // The left button hands the typed email to the listener set through the builder.
        leftBtnListener = View.OnClickListener { buttonListener?.onClick(input?.text) }
        super.bindLayout(root, context, layoutInflater)

        input = root.findViewById<UiKitSubtleInput>(R.id.login_or_email_form)
        input?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        input?.setLabel(null)
        input?.setPlaceholder(placeholder)
        input?.setCaption(caption)
        input?.text = initialText
        input?.addTextChangedListener(InputValidator())
        input?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                // Done triggers a click only while the left button is enabled; otherwise returning
                // false leaves the event unconsumed.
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
        // The action key reuses the left-button label set through setLeftButton.
        keyboard?.setActionKeyTitle(leftBtnText)
        keyboard?.setActionKeyListener { if (leftBtn?.isEnabled == true) leftBtn?.callOnClick() }

        // Runs once after wiring, so a prefilled initial text sets the action key state before any
        // edit.
        updateButton()

        // Posting runs the focus request on the UI thread after this binding has returned.
        root.post { input?.let { it.requestFocus(View.FOCUS_DOWN) } }
    }

    private fun updateButton() {
        val text = input?.text
        val isValid = !TextUtils.isEmpty(text) && PatternsCompat.AUTOLINK_EMAIL_ADDRESS.matcher(text!!).matches()
        keyboard?.setActionKeyEnabled(isValid)
    }

    private inner class InputValidator : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Each edit the user makes re-validates the text; setting initialText above happens before
         * this watcher is added.
         */
        override fun afterTextChanged(editable: Editable) {
            updateButton()
        }
    }

    class Builder(context: Context) : FullscreenDialog.Builder<InputEmailDialog>(context) {
        private var placeholder: String? = null
        private var caption: String? = null
        private var text: String? = null
        private var buttonListener: OnButtonClickListener? = null

        fun setPlaceholder(placeholder: String?): Builder {
            this.placeholder = placeholder
            return this
        }

        fun setCaption(caption: String?): Builder {
            this.caption = caption
            return this
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        /**
         * Stores the label in the base builder's leftBtnText and keeps the listener for build to
         * copy.
         */
        fun setLeftButton(text: String?, listener: OnButtonClickListener?): Builder {
            leftBtnText = text
            buttonListener = listener
            return this
        }

        override fun self(): Builder {
            return this
        }

        override fun createDialog(): InputEmailDialog {
            return InputEmailDialog()
        }

        /**
         * super.build() creates the instance, and the builder's values are then copied onto it.
         */
        override fun build(): FullscreenDialog {
            val dialog = super.build() as InputEmailDialog
            dialog.placeholder = placeholder
            dialog.caption = caption
            dialog.initialText = text
            dialog.buttonListener = buttonListener
            return dialog
        }
    }

    /**
     * Receives the input's text at click time, which is null when no input view was found.
     */
    interface OnButtonClickListener {
        fun onClick(email: String?)
    }

}
