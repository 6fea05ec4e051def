/*
 * Binds the chat step where the user types a profile name. bindState sets the vm, caps the input
 * length and then attaches one shared text watcher. recycleViews detaches that watcher, so binds
 * and recycles must pair up to keep a single watcher on the field. On every change the watcher
 * keeps the cap in step and posts the trimmed text as a ChatButtonEnabledEvent.
 */
package ru.valvonex.client.screensimpl.chat.holders.profiles

import android.text.Editable
import android.view.View
import kotlin.math.max
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.screenchat.databinding.ChatNameInputLayoutBinding
import ru.valvonex.tools.SimpleTextWatcher

class ChatProfileInputNameHolder(
    layoutBinding: ChatNameInputLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) :
    ChatItemHolder<ChatNameInputLayoutBinding, ChatProfileInputNameState>(
        layoutBinding, chatRecyclerItemAnimator
    ) {
    private val mTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // The editable is asserted non-null, so a null here throws.
            val length = s!!.length
            // The limit never drops below the length of the text already entered
            layoutBinding.input.setMaxLength(max(length.toDouble(), MAX_NAME_LENGTH.toDouble())
                .toInt())
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var s = s
            // Trimming means input made only of spaces is sent as an empty string.
            s = s!!.trim()
            // With no bus attached, the event is skipped.
            val bus = bus
            bus?.fireEvent(ChatButtonEnabledEvent(s.toString()))
        }
    }

    override fun bindState(binding: ChatNameInputLayoutBinding, state: ChatProfileInputNameState) {
        binding.setVm(state)
        binding.executePendingBindings()

        val length = state.inputText.length
        // Example: stored text of 50 characters gives a limit of 50, and 12 characters gives 35,
        // so prefilled text is never cut off.
        binding.input.setMaxLength(max(length.toDouble(), MAX_NAME_LENGTH.toDouble())
            .toInt())

        // The watcher is added after the initial text and limit are set, so binding itself does
        // not trigger it.
        LayoutBinding.input.editText.addTextChangedListener(mTextWatcher)
    }

    override fun createClicksCallbacks(binding: ChatNameInputLayoutBinding) {
    }

    override fun recycleViews(binding: ChatNameInputLayoutBinding) {
        binding.input.editText.removeTextChangedListener(mTextWatcher)
    }

    override fun provideBlockingViewsOnLoading(): Array<View> {
        // The name field is blocked while loading.
        return arrayOf<View>(LayoutBinding.input)
    }

    override fun isSnapped(): Boolean? {
        val vm = LayoutBinding.mVm
        return vm?.isSnapped
    }

    override fun provideViewForFocus(): View {
        return LayoutBinding.input.editText
    }

    companion object {
        /**
         * Default cap on name length in characters.
         */
        private const val MAX_NAME_LENGTH = 35
    }
}
