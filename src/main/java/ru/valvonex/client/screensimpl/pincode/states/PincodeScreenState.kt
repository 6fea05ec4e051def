package ru.valvonex.client.screensimpl.pincode.states

import ru.valvonex.models.screen.state.ScreenState

/**
 * Состояние для отображения экрана пинкода.
 *
 * @param screenTitle Заголовок экрана.
 * @param screenSubtitle Подзаголовок экрана.
 * @param isInputVisible Признак отображения строки, куда вводится код.
 * @param isSetFlow Признак установки пинкода.
 * @param isError Признак ошибки.
 * @param typedText Строка заполнения точками или строкой ошибки.
 * @param isNeedConfirm Требуется ли подтверждение ошибки?
 */
class PincodeScreenState(
    val screenTitle: String = "",
    val screenSubtitle: String = "",
    val isInputVisible: Boolean = true,
    val isSetFlow: Boolean = false,
    val isError: Boolean = false,
    var typedText: String = "",
    val isNeedConfirm: Boolean = false,
) : ScreenState()
