/*
 * Turns a server answer error into SomethingWentWrongInitData by pairing the error's code, message
 * and stacktrace with texts read through StringResourceWrapper.
 */
package ru.valvonex.client.screens.factory

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screens.R
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
object PurchaseRenewCancelFailFactory {

    @JvmStatic
    fun getInitData(
        stringResourceWrapper: StringResourceWrapper,
        e: ServerAnswerError<*>,
    ): SomethingWentWrongInitData {
        val errorContainer = e.mErrorContainer
        // mErrorObject can be null, so its message and stacktrace are read with safe calls and
        // then become null.
        val errorObject = errorContainer.mErrorObject

        // Each localized text is followed by its resource name as a literal string, and false is
        // the last constructor argument.
        return SomethingWentWrongInitData(
            errorContainer.mError.ErrorCode,
            errorObject?.message,
            errorObject?.stacktrace,
            stringResourceWrapper.getString(R.string.renew_disable_error),
            stringResourceWrapper.getString(R.string.renew_subs_fail),
            "renew_disable_error",
            stringResourceWrapper.getString(R.string.go_back),
            "go_back",
            stringResourceWrapper.getString(R.string.disable_autorenew),
            "disable_autorenew",
            false,
        )
    }
}
