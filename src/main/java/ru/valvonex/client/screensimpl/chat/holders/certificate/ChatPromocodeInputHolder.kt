/*
 * Binds a chat list item in which the user types a promo code or certificate and confirms it.
 * bindState shows the formatted preset text and swaps in a fresh TextWatcher. That watcher enables
 * the Compose button only for 1 to 25 characters and fires a focus event once the first symbol is
 * typed. Both the button and the keyboard action end in the editor action listener set in
 * createClicksCallbacks, which sends the text and the item position on the bus. The first-symbol
 * flag is shared by the watcher, bindState and recycleViews.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatPromocodeInputState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsOldInput
import ru.valvonex.screenchat.databinding.ChatPromocodeInputLayoutBinding
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.input.UiKitInput

class ChatPromocodeInputHolder(
    binding: ChatPromocodeInputLayoutBinding,
    animator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatPromocodeInputLayoutBinding, ChatPromocodeInputState>(binding, animator) {

    /**
     * Keeps ChatInputFocusChangeEvent to one firing per binding; recycleViews resets it, and
     * bindState sets it when the field already holds text.
     */
    private var mIsFirstSymbolEntered = false

    @Volatile
    private var mFormattedCertificate: String? = null

    @Volatile
    private var mPresetCertificate: String? = null

    /**
     * Holds the previous bind's watcher so it can be removed before a new one is added, otherwise
     * watchers pile up on a reused view and act on stale state.
     */
    private var mPromocodeInputListener: TextWatcher? = null

    override fun bindState(
        binding: ChatPromocodeInputLayoutBinding,
        state: ChatPromocodeInputState
    ) {
        mPresetCertificate = state.inputText
        mFormattedCertificate = BillingUtils.formatCertificate(state.inputText, false)

        // Compose state read by the button, so writes from the watcher recompose it; it starts
        // false while loading or when the preset text is empty.
        val isButtonEnabled = mutableStateOf(!state.isLoading && state.inputText.isNotEmpty())

        val chatPromocodeInputListener = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, 25 characters enables the button, while 26 characters or an empty
                // field disables it; loading is not checked here.
                isButtonEnabled.value = text!!.isNotEmpty() && text.length <= 25
                binding.promocodeInput.setError(false)
                // Matches one character typed into an empty field (start 0, nothing replaced, one
                // added) while the input is not flagged as focused by the user.
                if (start == 0 && before == 0 && count == 1 && !binding.promocodeInput.isFocusedFromUser && !mIsFirstSymbolEntered) {
                    bus?.fireEvent(ChatInputFocusChangeEvent())
                    mIsFirstSymbolEntered = true
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }

        binding.setState(state)

        binding.promocodeInput.dsType = DsOldInput.Type.David
        binding.promocodeInput.dsStyle = DsOldInput.Style.Argon
        binding.promocodeInput.dsIconType = DsOldInput.IconType.Icon
        // Removed before setInputText so that writing the preset text does not run the previous
        // bind's watcher.
        mPromocodeInputListener?.let { binding.promocodeInput.editText.removeTextChangedListener(it) }
        binding.promocodeInput.setInputText(mFormattedCertificate)
        binding.promocodeInput.setInputType(InputType.TYPE_CLASS_TEXT)
        // Attached only after the preset text is set, so that text never reaches onTextChanged or
        // the first-symbol check.
        binding.promocodeInput.editText.addTextChangedListener(chatPromocodeInputListener)
        mPromocodeInputListener = chatPromocodeInputListener
        binding.executePendingBindings()
        binding.promocodeInput.setOnInputFocusChangeListener(object : UiKitInput.OnInputFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean, fromUser: Boolean, inputText: String?) {
                // Only focus gained by the user, while not loading and not in error, is reported.
                if (hasFocus && fromUser && !state.isLoading && !state.isError)
                    bus?.fireEvent(
                        ChatEvents.InputFocusChangedEvent(true)
                    )
            }
        })
        // Read after the preset text is set, so a non-empty preset counts as the first symbol
        // already entered.
        mIsFirstSymbolEntered = binding.promocodeInput.editText.length() > 0

        val composeView = binding.composeView
        composeView.setContent {
            // The click fires the editor's done action, so submission runs through the listener
            // from createClicksCallbacks.
            DsKitButton(
                modifier = Modifier.recomposeTrafficLight()
                    .fillMaxWidth(fraction = 1.0f),
                onClick = { binding.promocodeInput.editText.onEditorAction(EditorInfo.IME_ACTION_DONE) },
                text = AnnotatedString(stringResource(2131952579)),
                enabled = isButtonEnabled.value,
                iconMode = if (state.isLoading)
                    DsButton.IconMode.OnlyLoader
                else
                    DsButton.IconMode.NoIcon,
                size = DsButton.Size.Sybre,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
                isLoading = state.isLoading,
            )
        }
    }

    /**
     * Only the flag is reset; the watcher stays attached until the next bind removes it.
     */
    override fun recycleViews(binding: ChatPromocodeInputLayoutBinding) {
        mIsFirstSymbolEntered = false
    }

    override fun isSnapped(): Boolean? {
        return LayoutBinding.mState?.isSnapped
    }

    override fun createClicksCallbacks(binding: ChatPromocodeInputLayoutBinding) {
        // Handles any action id and always returns true, consuming the event; empty text sends
        // nothing.
        binding.promocodeInput.editText.setOnEditorActionListener { _, _, _ ->
            val inputText = binding.promocodeInput.editText.text
            if (!inputText.isNullOrEmpty()) bus?.fireEvent(
                ChatEvents.CertificateContinueButtonClickEvent(
                    inputText.toString(),
                    adapterPosition
                )
            )
            true
        }
    }
    override fun provideViewForFocus(): View {
        return LayoutBinding.promocodeInput.editText
    }
}
