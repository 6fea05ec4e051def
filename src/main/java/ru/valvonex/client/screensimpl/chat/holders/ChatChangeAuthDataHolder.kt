/*
 * Binds ChatChangeAuthDataState to a data-bound input layout and keeps a text watcher attached
 * only between bind and recycle. While the user types, the watcher clears the error look, enables
 * the action button only when the field has text, and asks the bus to close the informer. When the
 * state is in error, bind focuses the field and opens the keyboard so the user can correct it. The
 * input field is also the holder's focus view.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatChangeDataInputLayoutBinding
import ru.valvonex.utils.ViewUtils

/**
 * Chat item with a text input and an action button. The button sends the item's adapter position;
 * the typed value is bound two-way into the item state.
 */
class ChatChangeAuthDataHolder(
    layoutBinding: ChatChangeDataInputLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatChangeDataInputLayoutBinding, ChatChangeAuthDataState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {

    override fun bindState(binding: ChatChangeDataInputLayoutBinding, vb: ChatChangeAuthDataState) {
        (binding as ChatChangeDataInputLayoutBinding).setVm(vb as ChatChangeAuthDataState?)
        binding.executePendingBindings()
        // The watcher is added after the pending bindings have run, so text the binding puts in
        // the field does not reach it. recycleViews removes it again, so a reused holder keeps a
        // single watcher.
        binding.input.editText.addTextChangedListener(mChatInputListener)
        if (vb.isError) {
            ViewUtils.openKeyboardAndFocus(binding.input.editText, 0)
        }
    }

    override fun recycleViews(binding: ChatChangeDataInputLayoutBinding) {
        (binding as ChatChangeDataInputLayoutBinding).input.editText.removeTextChangedListener(
            mChatInputListener
        )
    }

    override fun isSnapped(): Boolean? {
        // Null when no state is bound yet.
        return (LayoutBinding as ChatChangeDataInputLayoutBinding).mVm?.isSnapped
    }

    override fun createClicksCallbacks(binding: ChatChangeDataInputLayoutBinding) {
        (binding as ChatChangeDataInputLayoutBinding).btnAction.setOnClickListener {
            ViewUtils.hideSoftKeyboard((LayoutBinding as ChatChangeDataInputLayoutBinding).root)
            // The typed text reaches the handler through the item state: the input writes it back
            // into vm.inputText, which handleChangeAuthDataContinue reads at this position.
            bus?.fireEvent(ChatEvents.ChangeAuthDataContinueEvent(adapterPosition))
        }
    }

    override fun provideViewForFocus(): View? {
        return (LayoutBinding as ChatChangeDataInputLayoutBinding?)?.input?.editText
    }

    private val mChatInputListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A change is handled only when the replaced length differs from the inserted length.
            // Typing one character (before 0, count 1) clears the error, but replacing one
            // character with another (before 1, count 1) is ignored.
            if (before != count) {
                layoutBinding.input.setError(false)
                // The button is enabled only while the field holds text; deleting the last
                // character (length 0) disables it.
                layoutBinding.btnAction.setEnabled(charSequence!!.isNotEmpty())
                bus?.fireEvent(ChatCloseInformerEvent())
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
