package ru.valvonex.client.screensimpl.factory

import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.models.phone.PinRecoveryMethod
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.models.user.User
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds pincode screen states and the e-mail or phone text that names where a recovery code goes.
 */
object PinCodeScreenStateFactory {
    @JvmStatic
    fun createTypicalScreenState(
        initData: PincodeInitData,
        stringResourceWrapper: StringResourceWrapper,
        isNewUi: Boolean,
        needConfirm: Boolean,
        isAgeStageEnabled: Boolean,
        isSettingsPasswordAllowed: Boolean,
         disableIteractionsAvailableFromConfirmationScreen: Boolean): PincodeScreenState =
        run {
            // A chat as the next screen gets an empty subtitle, even when the settings password is
            // allowed.
            val subtitle = if (isSettingsPasswordAllowed && initData.nextScreenInitData !is ChatInitData) {
                stringResourceWrapper.getString(2131954505)
            } else {
                ""
            }
            // The state is immutable, so title, subtitle, the visible input and the confirmation
            // flag are set at construction. isNewUi, isAgeStageEnabled and the disable control have
            // no field in PincodeScreenState and do not change it.
            PincodeScreenState(
                screenTitle = stringResourceWrapper.getString(R.string.pin_code_screen_title),
                screenSubtitle = subtitle,
                isInputVisible = true,
                isNeedConfirm = needConfirm,
            )
        }

    @JvmStatic
    fun getPostfix(
        stringResourceWrapper: StringResourceWrapper,
        user: User?,
        method: PinRecoveryMethod?,
        hasTimer: Boolean,
        pincodeRemoved: Boolean,
        pinResetScreen: Boolean
    ): String {
        // Without an explicit method and without a phone number the e-mail is used
        val isEmpty = method == null && user?.msisdn.isNullOrEmpty()
        // Any non-null method other than EMAIL takes the phone branch, even when msisdn is empty.
        if (method == PinRecoveryMethod.EMAIL || isEmpty) {
            // The combined timer-and-removed case must come before the single checks, or it could
            // never be chosen.
            val title = when {
                hasTimer && pincodeRemoved -> 2131954484
                hasTimer -> 2131954483
                pincodeRemoved -> 2131954487
                else -> 2131954482
            }
            return stringResourceWrapper.getString(title, user?.email ?: "")
        }
        val title = when {
            // The reset-screen text wins over the timer and removal flags. Only the phone branch
            // looks at pinResetScreen.
            pinResetScreen -> 2131954495
            hasTimer && pincodeRemoved -> 2131954494
            hasTimer -> 2131954493
            pincodeRemoved -> 2131954497
            else -> 2131954492
        }
        return stringResourceWrapper.getString(title, PhoneFormatter.getFormattedNumber(user?.msisdn))
    }
}
