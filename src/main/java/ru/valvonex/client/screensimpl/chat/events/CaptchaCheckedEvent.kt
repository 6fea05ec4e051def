package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

//событие перехода кнопки в активное (включение)/неактивное(выключение) состояние
data class CaptchaCheckedEvent(val isChecked: Boolean) : ScreenEvent()
