/*
 * Shows the chat item where the user types a password to log in, and turns input into bus events.
 * createClicksCallbacks sends the action button and the keyboard's Go key to a Login event.
 * bindState applies a ChatLoginEmailState and replaces the text watcher, which clears errors and
 * re-checks the action button as the text changes. setEnableOrDisabled and setPasswordShows are
 * shared by binding, the watcher and the show/hide button. mIsFirstSymbolEntered is set at bind,
 * set by the watcher and cleared on recycle.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState
import ru.valvonex.screenchat.databinding.ChatLoginEmailLayoutBinding
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.ViewUtils

class ChatLoginEmailHolder(
    layoutBinding: ChatLoginEmailLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatLoginEmailLayoutBinding, ChatLoginEmailState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {

    /**
     * True once the first-symbol focus event has fired, or when the field already held text at
     * bind time, so that event fires at most once per binding.
     */
    @JvmField
    var mIsFirstSymbolEntered = false

    private var mTextWatcher: SimpleTextWatcher? = null

    override fun createClicksCallbacks(binding: ChatLoginEmailLayoutBinding) {
        binding.btnAction.setOnClickListener(View.OnClickListener { v ->
            ViewUtils.hideSoftKeyboard(v)
            // The position is read when the click happens, so the event names the row's current
            // place in the adapter.
            bus.fireEvent(ChatEvents.Login(adapterPosition))
        })
        binding.input.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Go runs the same path as tapping the button, including hiding the keyboard, and
                // returning true consumes the action; other actions return false and keep their
                // default handling.
                EditorInfo.IME_ACTION_GO -> {
                    binding.btnAction.performClick()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
    }

    override fun bindState(
        binding: ChatLoginEmailLayoutBinding,
        state: ChatLoginEmailState
    ) {
        binding.setVm(state)
        binding.executePendingBindings()
        // The field's own button, which toggles password visibility, starts enabled only when the
        // state already holds text.
        val isLoginEnabled = !state.inputText.isEmpty()
        binding.input.setButtonEnabled(isLoginEnabled)
        binding.input.setOnInputFocusChangeListener { _, _, _, _ ->
            bus.fireEvent(ChatInputFocusChangeEvent())
        }
        binding.ictResetPassword.setOnClickListener { v ->
            ViewUtils.hideSoftKeyboard(v)
            bus.fireEvent(ChatEvents.ResetPassword())
        }
        setEnableOrDisabled(binding.btnAction, state)
        // Each bind makes a watcher that captures this bind's state, so the previous one is
        // removed first; otherwise old watchers would stack up on a reused view.
        mTextWatcher?.let { binding.input.editText.removeTextChangedListener(it) }
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.input.setButtonEnabled(!(s == null || s.length == 0))
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Equal before and count means the text length did not change, and then only the
                // cursor is moved to the end.
                if (before != count) {
                    if (!state.isLoading) {
                        setEnableOrDisabled(binding.btnAction, state)
                        binding.mVm?.isError = false
                        binding.input.setError(false)
                        bus.fireEvent(ChatCloseInformerEvent())
                    }
                } else {
                    binding.input.editText.setSelection(binding.input.editText.length())
                }

                // The first typed symbol counts as focusing the input unless the user focused it
                if (start == 0 && before == 0 && count == 1 && !binding.input.mIsFocusedFromUser && !mIsFirstSymbolEntered) {
                    bus?.fireEvent(ChatInputFocusChangeEvent())
                    mIsFirstSymbolEntered = true
                }
            }
        }
        mTextWatcher = watcher
        binding.input.editText.addTextChangedListener(watcher)
        binding.input.setPlaceholderText(state.message)
        if (state.isError) {
            ViewUtils.openKeyboardAndFocus(binding.input.editText, 0L)
        }
        binding.input.setButtonClickListener { _, _ ->
            setPasswordShows(!state.isPasswordShows)
        }
        setPasswordShows(state.isPasswordShows)
        // A field restored with text counts as already started, so typing more does not fire the
        // focus event.
        mIsFirstSymbolEntered = binding.input.editText.length() > 0
    }

    override fun recycleViews(binding: ChatLoginEmailLayoutBinding) {
        // Clearing the flag lets the next binding of this view fire the first-symbol event again.
        mIsFirstSymbolEntered = false
    }

    override fun provideViewForFocus() = LayoutBinding?.input?.editText

    override fun provideBlockingViewsOnLoading(): Array<View> =
        arrayOf<View>(LayoutBinding.ictResetPassword)

    /**
     * With no passwordRules or maxLength the method returns and leaves the button as it was; for
     * example, with maxLength 8, 3 characters enable it and 9 disable it, and loading disables it
     * in either case.
     */
    fun setEnableOrDisabled(button: UiKitButton, state: ChatLoginEmailState) {
        val maxLength = state.passwordRules?.maxLength ?: return
        val input = LayoutBinding.input.editText.text
        // Empty or missing text disables the button. So does text whose length exceeds maxLength.
        val isEnabled = input?.let { it.length >= 1 && it.length <= maxLength } ?: false
        button.isEnabled = isEnabled && !state.isLoading
    }

    override fun isSnapped(): Boolean? {
        return LayoutBinding.mVm?.isSnapped
    }

    fun setPasswordShows(isPasswordShows: Boolean) {
        val transform: TransformationMethod = if (isPasswordShows) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // HideReturnsTransformationMethod shows the typed characters, and
        // PasswordTransformationMethod masks them.
        LayoutBinding.input.editText.transformationMethod = transform
        // Puts the cursor back at the end after the transformation is swapped.
        LayoutBinding.input.editText.setSelection(LayoutBinding.input.editText.length())
        LayoutBinding.mVm?.isPasswordShows = isPasswordShows
    }
}
