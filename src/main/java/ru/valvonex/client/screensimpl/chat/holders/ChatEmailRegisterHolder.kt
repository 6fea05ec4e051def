/*
 * Drives the chat item where the user sets a password and, unless it is hidden, repeats it,
 * binding a ChatEmailRegisterState to two UiKitInput fields. bindState pushes the state into the
 * views and attaches focus listeners, and createClicksCallbacks attaches the two text watchers.
 * Each edit re-checks the length rules and posts events on the holder's bus; edits to the first
 * field also update a progress bar and a delayed error caption. The main-thread handler, the
 * pending invalid-password Runnable and the two first-symbol flags are shared between the watchers
 * and are reset in recycleViews. The show/hide choice is written back into the state, so both
 * fields and later binds stay in step.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatRegisterEmailLayoutBinding
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.ThreadUtils

class ChatEmailRegisterHolder(
    layoutBinding: ChatRegisterEmailLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatRegisterEmailLayoutBinding, ChatEmailRegisterState>(layoutBinding, chatRecyclerItemAnimator) {

    private val mHandler = ThreadUtils.getMainThreadHandler()
    /**
     * Set once a first character is typed into a field that is focused but was not focused by the
     * user, so ChatInputFocusChangeEvent fires at most once per field per binding; bindState sets
     * it to true when the field already holds text.
     */
    private var mIsFirstSymbolPasswordEntered: Boolean = false
    private var mIsFirstSymbolConfirmPasswordEntered: Boolean = false
    /**
     * Posted on mHandler by the password watcher and removed on every edit and in recycleViews, so
     * it runs only after typing pauses for errorPasswordTimeoutMs with a too-short password.
     */
    private val mInvalidPasswordTimer = Runnable { setPasswordIsInvalid(true) }

    //public
    override fun bindState(binding: ChatRegisterEmailLayoutBinding, state: ChatEmailRegisterState) {
        binding as ChatRegisterEmailLayoutBinding
        state as ChatEmailRegisterState
        binding.setVm(state)

        // Applies the binding at once, so the views hold the state's values before the listeners,
        // eye buttons and first-symbol flags below read them.
        binding.executePendingBindings()

        val inputPasswordFocusChangeListener =
            ChatAuthHolderFocusChangeListener(state, this)
        binding.inputPassword.setOnInputFocusChangeListener(inputPasswordFocusChangeListener)
        val inputPasswordConfirmFocusChangeListener =
            ChatAuthHolderFocusChangeListener(state, this)
        binding.inputPasswordConfirm.setOnInputFocusChangeListener(inputPasswordConfirmFocusChangeListener)

        // The eye button is enabled only when the stored text is non-empty; afterTextChanged in
        // each watcher keeps this in step after edits.
        updateInput(binding.inputPassword, state.password)
        updateInput(binding.inputPasswordConfirm, state.passwordRepeated)
        binding.inputPassword.setPlaceholderText(state.message)

        // Both eye buttons flip the same isPasswordShows flag, so the two fields always switch
        // visibility together.
        binding.inputPassword.setButtonClickListener { _, _ -> setPasswordsShows(!state.isPasswordShows) }
        binding.inputPasswordConfirm.setButtonClickListener { _, _ -> setPasswordsShows(!state.isPasswordShows) }
        setPasswordsShows(state.isPasswordShows)

        mIsFirstSymbolPasswordEntered = binding.inputPassword.editText.length() > 0
        mIsFirstSymbolConfirmPasswordEntered = binding.inputPasswordConfirm.editText.length() > 0
    }

    override fun createClicksCallbacks(binding: ChatRegisterEmailLayoutBinding) {
        binding as ChatRegisterEmailLayoutBinding
        // Returning false leaves each editor action to the field's default handling.
        binding.inputPassword.editText
            .setOnEditorActionListener { _, _, _ -> false }
        binding.inputPasswordConfirm.editText
            .setOnEditorActionListener { _, _, _ -> false }

        binding.inputPassword.editText.addTextChangedListener(mInputPasswordListener)
        binding.inputPasswordConfirm.editText.addTextChangedListener(mInputPasswordConfirmListener)
    }

    override fun isSnapped(): Boolean? {
        return LayoutBinding?.mVm?.isSnapped
    }

    /**
     * Returns null while loading. With the confirm field hidden, the password field gets focus;
     * otherwise the confirm field does, unless the user focused the password field, in which case
     * null is returned.
     */
    override fun provideViewForFocus(): View? {
        var input: UiKitInput? = null
        LayoutBinding?.mVm?.let { data ->
            if (!data.isLoading) {
                if (data.isConfirmPasswordHidden) {
                    input = LayoutBinding?.inputPassword
                } else if (!LayoutBinding?.inputPassword!!.mIsFocusedFromUser) {
                    input = LayoutBinding?.inputPasswordConfirm

                }
            }
        }
        return input?.editText
    }

    override fun recycleViews(binding: ChatRegisterEmailLayoutBinding) {
        binding as ChatRegisterEmailLayoutBinding
        // Cancels a pending error timer so it cannot change the caption of a holder that is being
        // reused for other data.
        mHandler.removeCallbacks(mInvalidPasswordTimer)
        mIsFirstSymbolPasswordEntered = false
        mIsFirstSymbolConfirmPasswordEntered = false
    }

    private val mInputPasswordListener: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // before != count means the edit changed the length. Typing one character gives before
            // 0 and count 1, while replacing one character with another gives 1 and 1, which skips
            // re-validation and error clearing.
            if (before != count) {
                toggleEnabledState(
                    LayoutBinding?.inputPassword,
                    LayoutBinding?.inputPasswordConfirm
                )
                if (LayoutBinding?.inputPassword != null) {
                    LayoutBinding?.inputPassword!!.setError(false)
                }
                if (LayoutBinding?.inputPasswordConfirm != null) {
                    LayoutBinding?.inputPasswordConfirm!!.setError(false)
                }
                bus.fireEvent(ChatCloseInformerEvent())
            }
            val passwordInput = LayoutBinding?.inputPassword
            if (passwordInput != null) {
                // Matches one character inserted at the start of the text; together with the flag,
                // this fires the focus event only for the first such insert.
                if (start == 0 && before == 0 && count == 1) {
                    if (passwordInput.editText.isFocused() && !passwordInput.mIsFocusedFromUser && !mIsFirstSymbolPasswordEntered) {
                        if (bus != null) bus?.fireEvent(ChatInputFocusChangeEvent())

                        mIsFirstSymbolPasswordEntered = true
                    }
                }
            }
            // Progress is length over minLength as a percentage, and minLength falls back to 6
            // when there are no rules. For example, 3 characters with minLength 8 give 37, 3 with
            // the default give 50, and 9 with the default give 150.
            val passwordLength: Int = LayoutBinding?.inputPassword!!.editText.getText()!!.length
            val minLength = if (LayoutBinding?.mVm?.passwordRules != null)
                LayoutBinding?.mVm?.passwordRules!!.minLength else 6
            val progress = (passwordLength / minLength.toFloat() * 100).toInt()
            LayoutBinding?.inputPassword!!.setProgress(progress)

            //Handler and timer for red error status at progressbar
            mHandler.removeCallbacks(mInvalidPasswordTimer)
            // A length from 1 to minLength−1 is too short. If the field already shows an error, it
            // stays flagged at once; otherwise the error waits for the timer. An empty field or
            // one of at least minLength clears the error.
            if (passwordLength in 1..<minLength) {
                if (LayoutBinding?.inputPassword!!.isInErrorState) {
                    setPasswordIsInvalid(true)
                } else {
                    mHandler.postDelayed(
                        mInvalidPasswordTimer,
                        errorPasswordTimeoutMs
                    )
                }
            } else {
                setPasswordIsInvalid(false)
            }
        }

        // Enables the eye button only while the field has text.
        override fun afterTextChanged(s: Editable) {
            LayoutBinding?.inputPassword?.let { input ->
                input.setButtonEnabled(!input.editText.getText().isNullOrEmpty())
            }
        }
    }

    /**
     * Mirrors the password watcher's validation, error clearing and first-symbol handling, but has
     * no progress bar or delayed error.
     */
    private val mInputPasswordConfirmListener: SimpleTextWatcher =
        object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (before != count) {
                    toggleEnabledState(
                        LayoutBinding?.inputPassword,
                        LayoutBinding?.inputPasswordConfirm
                    )
                    LayoutBinding?.inputPassword?.setError(false)
                    LayoutBinding?.inputPasswordConfirm?.setError(false)
                    bus.fireEvent(ChatCloseInformerEvent())
                }
                val passwordConfirmInput = LayoutBinding?.inputPasswordConfirm
                if (passwordConfirmInput != null) {
                    if (start == 0 && before == 0 && count == 1) {
                        if (passwordConfirmInput.editText.isFocused() && !passwordConfirmInput.mIsFocusedFromUser && !mIsFirstSymbolConfirmPasswordEntered) {
                            if (bus != null) bus?.fireEvent(ChatInputFocusChangeEvent())

                            mIsFirstSymbolConfirmPasswordEntered = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                LayoutBinding?.inputPasswordConfirm?.let { input ->
                    input.setButtonEnabled(!input.editText.getText().isNullOrEmpty())
                }
            }
        }

    /**
     * Validity here is length only, per field: the password alone when the confirm field is
     * hidden, otherwise both fields. The result goes out as ToggleEnabledEvent.
     */
    private fun toggleEnabledState(passwordInput: UiKitInput?, passwordConfirmInput: UiKitInput?) {
        val data = LayoutBinding?.mVm
        if (data != null) {
            val passwordRules = data.passwordRules
            val passwordIsValid: Boolean
            if (data.isConfirmPasswordHidden) {
                passwordIsValid = isPasswordValid(passwordInput?.editText?.getText(), passwordRules)
            } else {
                passwordIsValid = (isPasswordValid(
                    passwordInput?.editText?.getText(),
                    passwordRules
                )
                        && isPasswordValid(
                    passwordConfirmInput?.editText?.getText(),
                    passwordRules
                ))
            }
            bus.fireEvent(ChatEvents.ToggleEnabledEvent(passwordIsValid))
        }
    }

    /**
     * Only the eye button depends on the stored text here.
     */
    private fun updateInput(uiKitInput: UiKitInput?, inputText: String) {
        uiKitInput?.setButtonEnabled(!inputText.isEmpty())
    }

    /**
     * Does nothing when the state has no password rules, since the caption needs minLength.
     * Passing false clears the caption and the red progress state.
     */
    fun setPasswordIsInvalid(isInvalid: Boolean) {
        with(LayoutBinding) {
            val passwordRules = mVm?.passwordRules

            if (passwordRules != null) {
                val message: String? =
                    if (isInvalid)
                        itemView.resources.getString(
                            R.string.password_invalid_requirements,
                            passwordRules.minLength
                        )
                    else null
                inputPassword.setProgressIsError(isInvalid)
                inputPassword.setCaption(message)
                inputPassword.setCaptionIsError(isInvalid)
            }
        }
    }

    /**
     * HideReturnsTransformationMethod shows the text as typed, while PasswordTransformationMethod
     * masks it. The flag is saved into the state so that the next toggle and rebinds start from
     * it.
     */
    fun setPasswordsShows(isPasswordShows: Boolean) {
        val transformationMethod = when (isPasswordShows) {
            true -> HideReturnsTransformationMethod.getInstance()
            false -> PasswordTransformationMethod.getInstance()
        }

        with(LayoutBinding) {
            inputPassword.editText.setTransformationMethod(transformationMethod)
            inputPasswordConfirm.editText.setTransformationMethod(transformationMethod)
            // The cursor is placed at the length of the state's stored value for each field, and
            // at 0 when the value is null.
            inputPassword.editText.setSelection(mVm?.password?.length ?: 0)
            inputPasswordConfirm.editText.setSelection(mVm?.passwordRepeated?.length ?: 0)

            mVm?.let {
                it.isPasswordShows = isPasswordShows
            }
        }
    }

    companion object {
        /**
         * Pause, in milliseconds, after which a too-short password is flagged.
         */
        const val errorPasswordTimeoutMs: Long = 2000

        /**
         * False when the text or the rules are null. Both bounds are inclusive, so with minLength
         * 6 and maxLength 32, 6 and 32 characters pass and 5 fails.
         */
        fun isPasswordValid(passwordText: Editable?, passwordRules: PasswordRules?): Boolean {
            return (passwordText != null && passwordRules != null)
                    && (passwordText.length >= passwordRules.minLength
                    && passwordText.length <= passwordRules.maxLength)
        }
    }
}
