/*
 * Hosts the certificate-code field and its continue button in the chat. bindState copies the state
 * into the binding and the holder's fields, shows the formatted code, and switches to a password
 * input type for hidden codes. It also re-registers a TextWatcher that enables the button for 1 to
 * 25 characters, clears the error, and reports the first typed character once. Continue, whether
 * tapped or triggered by the editor action, sends the raw field text with the adapter position.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateInputState
import ru.valvonex.screenchat.databinding.ChatCertificateInputLayoutBinding

class ChatCertificateInputHolder(
    layoutBinding: ChatCertificateInputLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatCertificateInputLayoutBinding, ChatCertificateInputState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {
    /**
     * Raw code from the last bound state, while mFormattedCertificate holds
     * BillingUtils.formatCertificate's version of it, which is the text the field shows.
     */
    @Volatile
    internal var mPresetCertificate: String? = null

    @Volatile
    internal var mFormattedCertificate: String? = null

    private var mIsHiddenCertificate = false
    /**
     * Set once the first character is reported or the field is non-empty after binding; it stops
     * the watcher's focus event from firing twice.
     */
    private var mIsFirstSymbolEntered = false

    override fun isSnapped(): Boolean? = (LayoutBinding as ChatCertificateInputLayoutBinding).mState?.isSnapped

    override fun bindState(
        binding: ChatCertificateInputLayoutBinding,
        state: ChatCertificateInputState
    ) {
        mPresetCertificate = state.inputText
        mFormattedCertificate = BillingUtils.formatCertificate(state.inputText, false)
        mIsHiddenCertificate = state.isHidden
        binding.setState(state)

        binding.certificateInput.setInputText(mFormattedCertificate)
        // A hidden state gives TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD, which masks the
        // characters.
        val inputExtraFlags = when {
            state.isHidden -> InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_TEXT_VARIATION_NORMAL
        }
        binding.certificateInput.setInputType(InputType.TYPE_CLASS_TEXT or inputExtraFlags)
        // Removing the watcher before adding it keeps a single copy attached across rebinds, since
        // otherwise each bind would add another copy and every event would fire repeatedly.
        binding.certificateInput.editText.removeTextChangedListener(mChatInputListener)
        binding.certificateInput.editText.addTextChangedListener(mChatInputListener)
        binding.executePendingBindings()
        binding.certificateInput.setOnInputFocusChangeListener { _, hasFocus, _, _ ->
            if (hasFocus && !state.isHidden) {
                getBus()?.fireEvent(ChatInputFocusChangeEvent())
            }
        }
        mIsFirstSymbolEntered = binding.certificateInput.editText.length() > 0
        with(binding) {
            // At bind time the button needs a non-empty state text and no loading; after that, the
            // watcher applies its own length rule.
            certificateContinueButton.setEnabled(!state.isLoading && state.inputText.isNotEmpty())
        }
    }

    override fun provideViewForFocus(): View? = when {
        mIsHiddenCertificate -> null
        else -> (LayoutBinding as ChatCertificateInputLayoutBinding).certificateInput.editText
    }

    override fun recycleViews(binding: ChatCertificateInputLayoutBinding) {
        mIsFirstSymbolEntered = false
    }

    override fun createClicksCallbacks(binding: ChatCertificateInputLayoutBinding) {
        with(binding) {
            certificateContinueButton.setOnClickListener {
                bus.fireEvent(
                    ChatEvents.CertificateContinueButtonClickEvent(
                        certificateInput.editText.text.toString(),
                        bindingAdapterPosition
                    )
                )
            }
            // The keyboard's action button runs the same continue path and then drops focus;
            // returning true marks the action as handled.
            certificateInput.editText.setOnEditorActionListener { view, _, _ ->
                certificateContinueButton.performClick()
                view.clearFocus()
                true
            }
        }
    }

    private val mChatInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            with(layoutBinding) {
                certificateContinueButton.setEnabled(s.isNotEmpty() && s.length <= 25)
                certificateInput.setError(false)
                // Report the first typed character once, unless the field was focused by the user
                if (
                    start == 0
                    && before == 0
                    && count == 1
                    && !certificateInput.mIsFocusedFromUser
                    && !mIsFirstSymbolEntered
                ) {
                    getBus()?.fireEvent(ChatInputFocusChangeEvent())
                    mIsFirstSymbolEntered = true
                }
            }
        }

        override fun afterTextChanged(s: Editable) = Unit
    }
}
