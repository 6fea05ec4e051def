/*
 * Base for chat holders whose item is drawn in Compose: bindState puts the subclass's Content into
 * the binding's compose view, so subclasses supply only Content for their state type.
 */
package ru.valvonex.client.screensimpl.chat.holders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.compose.LocalScreenActive

abstract class ChatComposeItemHolder<State : ChatItemState>(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatComposeViewLayoutBinding, State>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Each bind calls setContent again, replacing the previous content with one for the new state,
     * and provides LocalScreenActive as true around it.
     */
    override fun bindState(binding: ChatComposeViewLayoutBinding, state: State) {
        val composeView = binding.composeView
        composeView.setContent {
            CompositionLocalProvider(LocalScreenActive provides true) {
                Content(binding, state)
            }
        }
    }

    @Composable
    abstract fun Content(binding: ChatComposeViewLayoutBinding, state: State)
}
