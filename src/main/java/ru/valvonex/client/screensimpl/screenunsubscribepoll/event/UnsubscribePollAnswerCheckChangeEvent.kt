/*
 * Screen event telling that answer id was checked or unchecked.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.event

import ru.valvonex.client.arch.event.ScreenEvent

class UnsubscribePollAnswerCheckChangeEvent(
    val id: Int,
    val isChecked: Boolean
) : ScreenEvent()
