/*
 * Shows a chat item where a certificate is typed in, with a continue button. bindState fills the
 * field from ChatCertificateInputState and switches to password input when the item is hidden. It
 * also attaches a single TextWatcher that enables the button only for non-empty text. The watcher
 * sends KeyboardOpenFromCodeInput when the first character arrives without the user having focused
 * the field. mIsFirstSymbolEntered is shared by bindState, the watcher and recycleViews, so that
 * event goes out at most once for each bound item until the holder is recycled. The continue
 * button and the keyboard's Done action both send CertificateContinueButtonClickEvent with the
 * typed text and the position.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatCertificateInputState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatCertificateInputLayoutBinding

class ChatCertificateInputHolder(
    layoutBinding: ChatCertificateInputLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) :
    ChatItemHolder<ChatCertificateInputLayoutBinding, ChatCertificateInputState>(layoutBinding, chatRecyclerItemAnimator) {

    data class CertificateContinueButtonClickEvent(val certificate: String, val adapterPos: Int) :
        ScreenEvent()

    override fun isSnapped(): Boolean? = LayoutBinding.mState?.isSnapped

    override fun provideViewForFocus(): View? {
        // A hidden certificate yields no focus target; otherwise the field's edit text is focused.
        return if (mIsHiddenCertificate) null else LayoutBinding?.certificateInput?.editText
    }

    override fun bindState(
        layoutBinding: ChatCertificateInputLayoutBinding,
        item: ChatCertificateInputState
    ) {
        // Stored so provideViewForFocus can decide without the bound state.
        mIsHiddenCertificate = item.isHidden
        layoutBinding.setState(item)
        with(layoutBinding) {
            certificateInput.setInputText(item.inputText)
            // Hidden certificates are entered as a password
            certificateInput.setInputType(InputType.TYPE_CLASS_TEXT or (if (item.isHidden) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0))
            // Removing before adding keeps the one watcher from being attached twice when the
            // holder is bound again.
            certificateInput.editText.removeTextChangedListener(mChatInputListener)
            certificateInput.editText.addTextChangedListener(mChatInputListener)
            executePendingBindings()
            // The focus listener is replaced on every bind, and it sends the keyboard event only
            // when focus is gained.
            certificateInput.setOnInputFocusChangeListener { _, hasFocus, _, _ ->
                if (hasFocus) {
                    bus?.sendEvent(
                        ChatKeyboardHolder.KeyboardOpenFromCodeInput
                    )
                }
            }
            // A field that already holds text counts as having its first symbol, so the watcher
            // won't send the keyboard event for it.
            mIsFirstSymbolEntered = input.editText.length() > 0
        }
    }

    override fun createClicksCallbacks(layoutBinding: ChatCertificateInputLayoutBinding) {
        layoutBinding.btnAction.setOnClickListener {
            // With no position, no event is sent.
            adapterPos?.let {
                bus?.sendEvent(
                    CertificateContinueButtonClickEvent(
                        layoutBinding.certificateInput.editText.text.toString(),
                        it
                    ), it
                )
            }
        }
        layoutBinding.certificateInput.editText.setOnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done goes through the button's click, so both paths send the same event.
                layoutBinding.btnAction.performClick()
                // Done is consumed here, and any other action returns false and keeps its default
                // handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun recycleViews(layoutBinding: ChatCertificateInputLayoutBinding?) {
        // Reset so the next item bound here can send the keyboard event again.
        mIsFirstSymbolEntered = false
    }

    companion object {
        @JvmStatic
        val viewType: Int = R.layout.chat_certificate_input_layout

    }

    private var mIsHiddenCertificate = false
    private var mIsFirstSymbolEntered = false
    private val mChatInputListener: TextWatcher =
        object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Clearing the field to empty disables the button again, and each edit drops a
                // shown error.
                layoutBinding.btnAction.isEnabled = s.isNotEmpty()
                layoutBinding.certificateInput.setError(false)
                // First symbol typed without the user focusing the input
                if (start == 0 && before == 0 && count == 1) {
                    if (!layoutBinding.certificateInput.isFocusedFromUser && !mIsFirstSymbolEntered) {
                        bus?.sendEvent(
                            ChatKeyboardHolder.KeyboardOpenFromCodeInput
                        )
                        mIsFirstSymbolEntered = true
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}


        }
}
