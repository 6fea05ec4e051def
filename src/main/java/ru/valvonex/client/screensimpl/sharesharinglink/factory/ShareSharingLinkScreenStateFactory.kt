/*
 * Builds the state for a screen that shares a sharing link, plus a separate state that marks that
 * screen as force-closed. create reads its texts through the given StringResourceWrapper and puts
 * one button per messenger between a fixed copy button and a fixed more button.
 */
package ru.valvonex.client.screensimpl.sharesharinglink.factory

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.Messenger
import ru.valvonex.models.screen.state.ShareSharingLinkCloseState
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkButton
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkScreenState
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
object ShareSharingLinkScreenStateFactory {

    @JvmStatic
    fun create(
        resourceWrapper: StringResourceWrapper,
        messengerList: List<Messenger>
    ): ShareSharingLinkScreenState {
        // Button order is copy, then the messengers in list order, then more, so two messengers
        // give four buttons and an empty list gives just copy and more.
        return ShareSharingLinkScreenState(
            title = resourceWrapper.getString(R.string.share_sharing_link_title),
            subtitle = resourceWrapper.getString(R.string.share_sharing_link_description),
            buttons = arrayOf(
                ShareSharingLinkButton(
                    type = ShareSharingLinkButton.Type.COPY,
                    title = resourceWrapper
                        .getString(R.string.share_sharing_link_copy_title),
                    styleKey = "ajin"
                ),
                *messengerList.map {
                    // The messenger's appName is the button title and its key is the style key.
                    ShareSharingLinkButton(
                        type = ShareSharingLinkButton.Type.MESSENGER,
                        title = it.appName,
                        styleKey = it.key
                    )
                }.toTypedArray(),
                ShareSharingLinkButton(
                    type = ShareSharingLinkButton.Type.MORE,
                    title = resourceWrapper
                        .getString(R.string.share_sharing_link_more_title),
                    styleKey = "ajin"
                )
            )
        )
    }

    @JvmStatic
    fun createForceClose(): ShareSharingLinkCloseState {
        // Holds no other data.
        return ShareSharingLinkCloseState(forceClosed = true)
    }
}
