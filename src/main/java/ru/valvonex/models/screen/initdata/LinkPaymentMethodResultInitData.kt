package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.processor.Value

class LinkPaymentMethodResultInitData : ScreenInitData() {
    @field:Value
    var psKey: PsKey? = null

    @field:Value
    var type: ResultType = ResultType.UNKNOWN

    @field:Value
    var navigationContext = NavigationContext.FROM_SOMEWHERE

    /** The billing error code of a failed link, for the result screen and statistics. */
    @field:Value
    var billingErrorCode: String? = null

    /** The super-VPK rule the link came from, if any. */
    @field:Value
    var ruleId: String? = null

    /**
     * Every instance starts with navigation hidden; this init runs after the superclass
     * constructor has finished.
     */
    init {
        hideNavigation = true
    }

    /**
     * The method that was linked, as the payment screens name it; read and written through psKey
     * (a card is the "cards" key, the other methods share their token).
     */
    var psMethod: PsMethod?
        get() = when (psKey) {
            PsKey.CARDS -> PsMethod.CARD
            PsKey.SBP -> PsMethod.SBP
            PsKey.SBERPAY -> PsMethod.SBERPAY
            PsKey.IVI -> PsMethod.IVI
            PsKey.CERTIFICATE -> PsMethod.CERTIFICATE
            PsKey.ANDROID -> PsMethod.ANDROID
            PsKey.IOS -> PsMethod.IOS
            else -> null
        }
        set(value) {
            psKey = when (value) {
                PsMethod.CARD -> PsKey.CARDS
                PsMethod.SBP -> PsKey.SBP
                PsMethod.SBERPAY -> PsKey.SBERPAY
                PsMethod.IVI -> PsKey.IVI
                PsMethod.CERTIFICATE -> PsKey.CERTIFICATE
                PsMethod.ANDROID -> PsKey.ANDROID
                PsMethod.IOS -> PsKey.IOS
                else -> null
            }
        }

    /** The result types under the name the binding screens use (they are the ResultType values). */
    object Type {
        @JvmField
        val SUCCESS: ResultType = ResultType.SUCCESS

        @JvmField
        val FAIL: ResultType = ResultType.FAIL

        @JvmField
        val UNKNOWN: ResultType = ResultType.UNKNOWN
    }
}
