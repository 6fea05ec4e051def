/*
 * Screen event constructed from a download action item state; as a plain class, its equality is by
 * identity, not value.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.newcontentcard.actions.NewDownloadActionItemState

class NewDownloadClickEvent(
    itemState: NewDownloadActionItemState,
) : ScreenEvent()
