/*
 * Callback that fires a ZenvirenChatState on the presenter. The chat is visible exactly when
 * zenviren_chat_disabled is false in the given VersionInfo.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.state.ZenvirenChatState

class OnInitedHandler(private val presenter: HelpScreenPresenter) :
    (Int, VersionInfo) -> Unit {
    override fun invoke(appVersion: Int, versionInfo: VersionInfo) {
        presenter.fireState(ZenvirenChatState().apply { isVisible = !versionInfo.parameters.zenviren_chat_disabled })
    }
}
