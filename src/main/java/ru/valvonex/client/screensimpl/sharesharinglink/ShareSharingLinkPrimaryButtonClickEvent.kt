/*
 * Screen event handing subscribers the ShareSharingLinkButton associated with the click.
 */
package ru.valvonex.client.screensimpl.sharesharinglink

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkButton

class ShareSharingLinkPrimaryButtonClickEvent(val button: ShareSharingLinkButton) : ScreenEvent()
