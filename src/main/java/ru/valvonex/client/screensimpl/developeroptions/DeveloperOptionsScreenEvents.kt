package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Events from developer option rows. Each carries the option key so the handler can tell which
 * option was touched.
 */
object DeveloperOptionsScreenEvents {

    /**
     * Клик по кнопке
     * */
    class ButtonOptionClickEvent(
        val key: String,
    ) : ScreenEvent()

    /**
     * Клик по Чекбоксу
     * [isChecked] - состояние чекбокса
     * */
    class CheckBoxOptionClickEvent(
        val key: String,
        val isChecked : Boolean,
    ) : ScreenEvent()

    /**
     * Клик по EditText
     * [text] - текущее значение поля
     * */
    class EditTextOptionClickEvent(
        val key: String,
        val title: String,
        val subtitle: String?,
        val text: String,
    ) : ScreenEvent()
}
