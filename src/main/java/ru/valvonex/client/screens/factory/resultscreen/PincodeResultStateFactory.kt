package ru.valvonex.client.screens.factory.resultscreen

import ru.valvonex.client.R
import ru.valvonex.models.Control
import ru.valvonex.models.screen.state.ResultState

object PincodeResultStateFactory {
    /**
     * isCrownIcon shows the app's crown picture in place of [icon]. isLoginError is taken in the
     * form the chat's pincode error calls it; ResultState has no field that shows it.
     */
    @JvmStatic
    fun createPincodeResultState(
        title: String?,
        icon: Int = R.drawable.ic_success,
        extra: String?,
        primaryControl: Control?,
        secondaryControl: Control? = null,
        isSuccess: Boolean = true,
        isReset: Boolean = false,
        isCrownIcon: Boolean = false,
        @Suppress("UNUSED_PARAMETER") isLoginError: Boolean = false,
    ): ResultState = ResultState().apply {
        this.title = title
        this.icon = if (isCrownIcon) R.drawable.bs_members_picture_crown else icon
        this.extra = extra
        this.primaryControl = primaryControl
        this.secondaryControl = secondaryControl
        this.isSuccess = isSuccess
        // PIN_RESET is chosen only when isReset is set. Otherwise the result is PIN_SET, whether
        // it succeeded or failed.
        this.resultType = when {
            isReset -> ResultState.ResultType.PIN_RESET
            else -> ResultState.ResultType.PIN_SET
        }

        when {
            isSuccess -> this.primaryButtonType = ResultState.ButtonType.PRIMARY
            else -> {
                this.primaryButtonType = ResultState.ButtonType.RETRY
                this.secondaryButtonType = ResultState.ButtonType.SECONDARY
            }
        }
    }
}
