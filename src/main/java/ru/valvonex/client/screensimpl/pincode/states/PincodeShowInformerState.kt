package ru.valvonex.client.screensimpl.pincode.states

import ru.valvonex.models.screen.state.ScreenState

/**
 * Состояние для отображения информера.
 *
 * @param title Заголовок Информера.
 * @param subTitle Сообщение для информера.
 * @param isError Признак ошибки.
 * @param is3Errors Признак трёх ошибок подряд.
 * @param isSuccessScreen Признак успешной установки пинкода.
 */
class PincodeShowInformerState(
    val title: String? = null,
    val subTitle: String? = null,
    val isError: Boolean = false,
    val is3Errors: Boolean = false,
    val isSuccessScreen: Boolean = false
) : ScreenState()
