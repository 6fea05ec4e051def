/*
 * Popup data reporting an invitation send result: a required new-activation flag, an optional
 * response, an optional error object and a result type.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse
import ru.valvonex.models.response.ErrorObject

/**
 * Результат отправки инвайта.
 */
class SendSubscriptionInvitationResultInitData(
    /** True - активация цифры, False - отправка с именного аккаунта */
    @JvmField val isNewInvitation: Boolean,
    @JvmField val response: GodFatherCreateInvitationResponse? = null,
    @JvmField val errorObject: ErrorObject? = null,
    @JvmField val type: Type = Type.UNKNOWN
) : PopupScreenInitData() {

    /**
     * UNKNOWN is used when no type is passed, so callers must name ERROR or SUCCESS explicitly.
     */
    enum class Type {
        ERROR,
        SUCCESS,
        UNKNOWN
    }
}
