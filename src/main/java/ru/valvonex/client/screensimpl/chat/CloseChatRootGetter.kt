/*
 * Returns the chat layout's root view, used as the target for hiding the soft keyboard.
 */
package ru.valvonex.client.screensimpl.chat

import android.view.View
import ru.valvonex.screenchat.databinding.ChatScreenLayoutBinding

internal object CloseChatRootGetter : (ChatScreenLayoutBinding) -> View? {
    override fun invoke(viewBinding: ChatScreenLayoutBinding): View = viewBinding.root
}
