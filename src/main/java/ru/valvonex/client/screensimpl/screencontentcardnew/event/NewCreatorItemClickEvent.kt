/*
 * Screen event carrying a creators block item state and an integer position; as a plain class, its
 * equality is by identity, not value.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockItemState

class NewCreatorItemClickEvent(
    val itemState: NewCreatorsBlockItemState,
    val position: Int,
) : ScreenEvent()
