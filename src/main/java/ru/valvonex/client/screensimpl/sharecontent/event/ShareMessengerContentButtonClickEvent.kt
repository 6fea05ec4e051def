/*
 * Event for a messenger share button, carrying the share number, the chosen messenger and an
 * optional poster URL.
 */
package ru.valvonex.client.screensimpl.sharecontent.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.ShareScreenState

class ShareMessengerContentButtonClickEvent(
    val shareNum: Int,
    val messenger: ShareScreenState.Messengers,
    val posterUrl: String?
) : ScreenEvent()
