/*
 * Returns the Resources of the chat layout's root view context, for reading animation durations.
 */
package ru.valvonex.client.screensimpl.chat

import android.content.res.Resources
import ru.valvonex.screenchat.databinding.ChatScreenLayoutBinding

object AddAnimationResourcesGetter : (ChatScreenLayoutBinding) -> Resources? {
    override fun invoke(viewBinding: ChatScreenLayoutBinding): Resources? =
        viewBinding.root.context.resources
}
