package ru.valvonex.client.screensimpl.screensomethingwentwrong.factory

import ru.valvonex.client.R
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.models.screen.state.SomethingWentWrongState
import ru.valvonex.tools.StringResourceWrapper

/**
 * The error screen's state. A CUSTOM screen shows the texts and buttons its init data brings. Any
 * other type shows the generic error texts and the details the screen's info block reveals: the
 * user id, the error code and the stack trace (the DEFAULT init data carries the code, description
 * and trace).
 */
fun SomethingWentWrongStateFactory.createStubScreenState(
    initData: SomethingWentWrongInitData,
    userId: Long,
    strings: StringResourceWrapper,
): SomethingWentWrongState = SomethingWentWrongState().apply {
    type = initData.type
    if (initData.type == SomethingWentWrongInitData.Type.CUSTOM) {
        title = initData.title
        description = initData.description
        primaryButtonCaption = initData.primaryButtonCaption
        otherButtonCaption = initData.otherButtonCaption
    } else {
        title = strings.getString(R.string.something_went_wrong_popup_title)
        description = initData.errorDescription ?: strings.getString(R.string.something_went_wrong_popup_subtitle)
        primaryButtonCaption = strings.getString(R.string.something_went_wrong_popup_accent_button_title)
        errorCode = initData.errorCode
        errorStackTrace = initData.errorStackTrace
        this.userId = userId
        showInfo = true
    }
}
