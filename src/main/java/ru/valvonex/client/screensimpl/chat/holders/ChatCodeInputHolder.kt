/*
 * Binds a chat code-entry item to its state and turns focus and typing in the code field into bus
 * events. bindState attaches one shared text watcher to both the code input's listener list and
 * its edit text, and recycleViews detaches it and clears the ready listener, so a reused holder
 * stops reacting to the previous item. Two flags decide when a focus event fires: on a touch that
 * gives the field focus, or on the first character typed without such a touch.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatCodeInputLayoutBinding
import ru.valvonex.utils.ViewUtils

class ChatCodeInputHolder(
    chatLayoutBinding: ChatCodeInputLayoutBinding,
    itemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatCodeInputLayoutBinding, ChatCodeInputState>(chatLayoutBinding, itemAnimator) {

    /**
     * Set by a touch on the unfocused field and cleared when focus is lost, so it marks focus as
     * started by the user.
     */
    private var mIsFocusedFromUser = false
    private var mIsFirstSymbolEntered = false

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Matches one character typed into an empty field, e.g. "5" gives start 0, before 0,
            // count 1; pasting "123" has count 3 and does not match.
            if (start == 0 && before == 0 && count == 1 && !mIsFocusedFromUser && !mIsFirstSymbolEntered) {
                bus?.fireEvent(ChatInputFocusChangeEvent())
                mIsFirstSymbolEntered = true
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Runs on every edit, so after the third digit the bus receives length 3.
            bus.fireEvent(ChatCloseInformerEvent())
            bus.fireEvent(ChatEvents.TextLengthChanged(s.length))
        }
    }

    override fun bindState(
        binding: ChatCodeInputLayoutBinding,
        state: ChatCodeInputState,
    ) {
        val layoutBinding = binding as ChatCodeInputLayoutBinding
        val chatCodeInputState = state as ChatCodeInputState
        layoutBinding.setVm(chatCodeInputState)
        layoutBinding.executePendingBindings()

        val codeInput = layoutBinding.codeInput
        // Once the code is complete, the state records the keyboard change and the soft keyboard
        // is hidden.
        codeInput.setOnCodeInputReadyListener {
            layoutBinding.mVm?.setKeyboardState(true)
            ViewUtils.hideSoftKeyboard(codeInput.editText)
        }
        codeInput.mListeners.add(mTextWatcher)
        codeInput.editText.addTextChangedListener(mTextWatcher)
        // A rebound field that already holds text counts as typed into, so no typing-triggered
        // focus event follows.
        mIsFirstSymbolEntered = codeInput.editText.length() > 0
    }

    override fun createClicksCallbacks(binding: ChatCodeInputLayoutBinding) {
        val layoutBinding: ChatCodeInputLayoutBinding = binding as ChatCodeInputLayoutBinding
        val editText = layoutBinding.codeInput.editText

        editText.setOnTouchListener { _, _ ->
            if (!editText.isFocused) {
                mIsFocusedFromUser = true
            }
            // Returning false leaves the touch to the edit text, which still takes focus and
            // places the cursor.
            false
        }

        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ViewUtils.hideSoftKeyboard(editText)
                mIsFocusedFromUser = false
            } else if (mIsFocusedFromUser) {
                bus?.fireEvent(ChatInputFocusChangeEvent())
            }
        }
    }

    override fun isSnapped(): Boolean? = LayoutBinding.mVm?.isSnapped

    override fun provideViewForFocus(): View? = LayoutBinding?.codeInput?.editText

    override fun recycleViews(binding: ChatCodeInputLayoutBinding) {
        val layoutBinding: ChatCodeInputLayoutBinding = binding as ChatCodeInputLayoutBinding
        layoutBinding.codeInput.editText.onFocusChangeListener = null

        val codeInput = layoutBinding.codeInput
        // The edit text watcher is removed only if the list held it, pairing with both adds in
        // bindState.
        if (codeInput.mListeners.remove(mTextWatcher)) {
            codeInput.editText.removeTextChangedListener(mTextWatcher)
        }
        codeInput.setOnCodeInputReadyListener(null)

        mIsFirstSymbolEntered = false
    }
}
