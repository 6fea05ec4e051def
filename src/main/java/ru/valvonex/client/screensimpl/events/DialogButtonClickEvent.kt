package ru.valvonex.client.screensimpl.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Нажатие на кнопку диалоговго окна
 * @param exitProduct флаг, что пользователь нажал на кнопку "Выйти из продуктового движка"
 */
class DialogButtonClickEvent(val exitProduct: Boolean) : ScreenEvent()
