/*
 * Carries a result type, defaulting to UNKNOWN; isSuccess holds only for SUCCESS, not for UNKNOWN
 * or ERROR.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class DeleteAccountResultInitData(
    @field:Value var type: Type = Type.UNKNOWN
) : PopupScreenInitData() {

    fun isSuccess() = type == Type.SUCCESS

    enum class Type {
        UNKNOWN,
        ERROR,
        SUCCESS
    }
}
