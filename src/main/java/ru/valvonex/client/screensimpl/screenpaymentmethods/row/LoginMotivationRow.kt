package ru.valvonex.client.screensimpl.screenpaymentmethods.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow

/**
 * Строка с предложением войти
 *
 * @property title текста пояснения
 * @property buttonCaption текст на кнопке
 */
class LoginMotivationRow : BaseRow() {

    /**
     * Both stay null until set and are bound as they are.
     */
    var title: String? = null
    var buttonCaption: String? = null
}
