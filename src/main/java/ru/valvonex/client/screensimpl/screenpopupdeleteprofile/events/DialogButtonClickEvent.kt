package ru.valvonex.client.screensimpl.screenpopupdeleteprofile.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * [accepted] == true - удаление, false - отмена
 */
class DialogButtonClickEvent(@JvmField val accepted: Boolean) : ScreenEvent()
