/*
 * Binds a chat item that asks the user for an email or phone number and sends it when the action
 * button is pressed or the keyboard's Done key is used. bindState pushes ChatAuthState into the
 * data binding, then attaches focus, text and click listeners. When usePhoneMask is set, the text
 * watcher rewrites input that starts with 7, 8 or +7 into the "+7 (___) ___ __ __" pattern, and
 * turns it back into raw characters once it no longer fits. The holder talks to the rest of the
 * chat only through events fired on bus. recycleViews resets the per-item flag that bindState and
 * the watcher share.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.SpannableUtils
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatAuthLayoutBinding
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ChatAuthHolder(
    layoutBinding: ChatAuthLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatAuthLayoutBinding, ChatAuthState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Copied from the state on every bind and read by the watcher at each edit, so turning the
     * mask on or off takes effect without replacing the watcher.
     */
    var useMask: Boolean = false
    /**
     * Makes the "first character typed" focus event fire at most once per bound item; recycleViews
     * clears it and the end of bindState sets it from the current text length.
     */
    var mIsFirstSymbolEntered: Boolean = false
    /**
     * Kept so the next bind can detach the previous watcher first; without it, each rebind would
     * add another formatter to the same EditText.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Null when no state has been bound to the layout yet.
     */
    override fun isSnapped(): Boolean? = LayoutBinding.mVm?.isSnapped

    override fun recycleViews(binding: ChatAuthLayoutBinding) {
        (binding as ChatAuthLayoutBinding).input.setOnFocusChangeListener(null)
        mIsFirstSymbolEntered = false
    }

    override fun provideViewForFocus(): View? {
        return LayoutBinding.input.editText
    }

    override fun bindState(binding: ChatAuthLayoutBinding, state: ChatAuthState) {
        val layoutBinding = binding as ChatAuthLayoutBinding
        val itemState = state as ChatAuthState
        useMask = itemState.usePhoneMask
        // executePendingBindings applies the new state right away, so the views already show it
        // before the listeners below are attached.
        layoutBinding.setVm(itemState)
        layoutBinding.executePendingBindings()
        val input = layoutBinding.input
        // Only focus that the user gave fires the event, and only while the item is neither
        // loading nor showing an error.
        input.setOnInputFocusChangeListener { _, isFocused, isFromUser, _ ->
            if (isFocused && isFromUser && !itemState.isLoading && !itemState.isError) {
                bus?.fireEvent(ChatInputFocusChangeEvent())
            }
        }
        textWatcher?.let { input.editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {

            // True while the watcher rewrites the text itself, so the nested callbacks from delete
            // and replace are ignored and cannot recurse.
            private var ignoreChange = false
            // Remembers that the number was typed starting with 8, so that removing the mask
            // restores the 8 in place of the 7.
            private var isFirst8 = false
            // Makes unmasking happen once: it is cleared when raw text is written back and set
            // again when the mask is applied.
            private var isMaskApplied = true
            private var isDeletion: Boolean = false
            private var isNothingChanged: Boolean = false

            // Formatting characters of the mask, stripped when the digits are pulled out of the
            // text.
            private val acceptableChars: Set<Char> = setOf('(', ')', ' ', '+')

            override fun afterTextChanged(s: Editable?) {
                if (useMask && !ignoreChange && !isNothingChanged) {
                    ignoreChange = true
                    // A space typed at the end is simply removed and nothing is reformatted.
                    if (!isDeletion && s?.last() == ' ') {
                        s.delete(s.length - 1, s.length)
                    } else {
                        var cursorPosition = layoutBinding.input.editText.selectionEnd
                        val length = s?.length ?: 0

                        // -1 means the cursor was at the end; the selection is then left where
                        // replace puts it instead of being restored.
                        if (cursorPosition == length) {
                            cursorPosition = -1
                        }

                        if (s?.isNotEmpty() == true && (s.first() == '8' || s.first() == '7' || (s.first() == '+' && s.length > 1 && s[1] == '7')) && !isDeletion) {
                            // True when some character breaks the mask at its position, or the
                            // text is longer than the mask. Text that is already a valid prefix,
                            // such as "+7 (912", is left alone.
                            if (s.mapIndexed { index, c ->
                                    val actualPregePhone = "+7 (___) ___ __ __"
                                    if (index < actualPregePhone.length) {
                                        // '_' in the mask stands for a digit, any other mask char must match exactly
                                        !(if (actualPregePhone[index] == '_') c.isDigit() else actualPregePhone[index] == c)
                                    } else {
                                        true
                                    }
                                }.any { it }
                            ) {
                                run {
                                    var numbers = s.toString().filter { !acceptableChars.contains(it) }
                                    if (numbers.first() == '8' && !isFirst8) {
                                        isFirst8 = true
                                    }
                                    // Up to 11 digits fit the mask: the country digit plus ten. A
                                    // 12th digit, a non-digit, or a trailing format character
                                    // leads to the unmasking path below.
                                    if (numbers.length < 12) {
                                        if (numbers.all { it.isDigit() } && s.last().isDigit()) {
                                            isMaskApplied = true

                                            var newNumber = ""
                                            var numbersIndex = 0

                                            // Walks the 18 mask characters. The leading 7 or 8 is
                                            // consumed at '+' because the mask already holds +7.
                                            // The loop stops at the first slot with no digit left,
                                            // so "8912" becomes "+7 (912) ", and "89123456789"
                                            // becomes "+7 (912) 345 67 89".
                                            for (i in 0..17) {
                                                val currentChar = "+7 (___) ___ __ __"[i]
                                                if (currentChar == '_') {
                                                    if (numbersIndex < numbers.length && numbers[numbersIndex].isDigit()) {
                                                        newNumber += numbers[numbersIndex]
                                                        numbersIndex++
                                                    } else {
                                                        break
                                                    }
                                                } else {
                                                    newNumber += currentChar
                                                    if (numbersIndex == 0 && listOf('7', '8').contains(numbers[numbersIndex])) {
                                                        numbersIndex++
                                                    }
                                                }
                                            }

                                            s.replace(0, s.length, newNumber)
                                            if (cursorPosition != -1) {
                                                layoutBinding.input.editText.setSelection(cursorPosition)
                                            }
                                            // Leaves only the run block; ignoreChange is still
                                            // reset below.
                                            return@run
                                        }
                                    }
                                    // Example: adding a 12th digit to "+7 (912) 345 67 89" gives
                                    // "791234567890", or "891234567890" if the number began with
                                    // 8.
                                    if (isMaskApplied) {
                                        if (acceptableChars.contains(s.last())) {
                                            numbers += s.last()
                                        }
                                        if (isFirst8) {
                                            numbers = "8" + numbers.drop(1)
                                            isFirst8 = false
                                        }
                                        isMaskApplied = false
                                        s.replace(0, s.length, numbers)
                                        if (cursorPosition != -1) {
                                            layoutBinding.input.editText.setSelection(cursorPosition.coerceAtMost(s.length))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ignoreChange = false
                }

                // Clearing the field forgets the leading 8, so a new number typed with 7 is not
                // turned into 8.
                if (useMask && (s == null || s.isEmpty()) && !ignoreChange) {
                    isFirst8 = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (ignoreChange) return

                // These two flags are read by afterTextChanged, which Android calls after this
                // method for the same edit.
                isDeletion = count - before < 0
                isNothingChanged = count == before

                // When the length changes and the item is not loading, the button is enabled only
                // for non-blank text, the error state is cleared and the informer is closed.
                if (before != count) {
                    if (!itemState.isLoading) {
                        val enabled = s != null && s.trim().isNotEmpty()
                        layoutBinding.btnAction.isEnabled = enabled
                        layoutBinding.mVm?.isError = false
                        input.setError(false)
                        bus?.fireEvent(ChatCloseInformerEvent())
                    }
                } else {
                    // A same-length replacement moves the cursor to the end.
                    input.editText.setSelection(input.editText.length())
                }

                // The first character typed into an empty field without a user focus fires the
                // focus event that the focus listener would otherwise have sent.
                if (start == 0 && before == 0 && count == 1 && !layoutBinding.input.mIsFocusedFromUser && !mIsFirstSymbolEntered) {
                    bus?.fireEvent(ChatInputFocusChangeEvent())
                    mIsFirstSymbolEntered = true
                }
            }
        }
        textWatcher = watcher
        input.editText.addTextChangedListener(watcher)

        layoutBinding.btnAction.setOnClickListener {
            // The typed text is kept in the item's inputText, which the AuthEmailOrPhone handler
            // reads at this position. The input stays disabled until the next bind.
            itemState.inputText = layoutBinding.input.editText.text.toString()
            layoutBinding.input.isEnabled = false
            layoutBinding.input.setError(false)
            ViewUtils.hideSoftKeyboard(it)
            bus?.fireEvent(ChatEvents.AuthEmailOrPhone(adapterPosition))
        }

        // In the error state the field gets focus and the keyboard opens so the user can correct
        // the value.
        if (itemState.isError) {
            ViewUtils.openKeyboardAndFocus(input.editText, 0)
        }

        // Text already present counts as a first symbol, so restored input does not fire the focus
        // event again.
        mIsFirstSymbolEntered = input.editText.length() > 0
    }

    override fun createClicksCallbacks(binding: ChatAuthLayoutBinding) {
        val layoutBinding = binding as ChatAuthLayoutBinding
        // Done triggers the same path as a button tap. Returning false leaves the action
        // unconsumed.
        layoutBinding.input.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                layoutBinding.btnAction.performClick()
            }
            false
        }
        val context = layoutBinding.root.resources
        val serviceAgreementsText = SpannableString(context.getString(R.string.chat_auth_service_agreements_text))
        // The privacy-policy and terms-of-use phrases get click handlers that build a
        // ChatOpenAdditionalScreenEvent. The bus is passed as a function reference, not as its
        // current value.
        SpannableUtils.setSpanWithEvent(
            serviceAgreementsText,
            context.getString(R.string.privacy_policy),
            { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.PRIVACY_POLICY) },
            ::getBus,
        )
        SpannableUtils.setSpanWithEvent(
            serviceAgreementsText,
            context.getString(R.string.terms_of_use),
            { ChatOpenAdditionalScreenEvent(ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE) },
            ::getBus,
        )
        // LinkMovementMethod is what lets the clickable spans in the TextView receive taps.
        val movementMethod = LinkMovementMethod.getInstance()
        val agreements = layoutBinding.serviceAgreements
        agreements.movementMethod = movementMethod
        agreements.setText(serviceAgreementsText, TextView.BufferType.SPANNABLE)
    }

    companion object
}
