/*
 * Popup data returning sharing error info; the nullable info is copied into a mutable property at
 * construction.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.sharingerror.SharingErrorInfo
import ru.valvonex.processor.Value

/**
 * Init data для возврата результата экрана ошибки шаринга.
 */
class SharingErrorResultInitData @JvmOverloads constructor(errorInfo: SharingErrorInfo? = null) :
    PopupScreenInitData() {
    @Value
    var errorInfo: SharingErrorInfo? = null

    init {
        this.errorInfo = errorInfo
    }
}
