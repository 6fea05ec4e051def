/*
 * Holds the values for a popup about trimming subscription time on unsubscribe: header texts, a
 * subscription id, two button descriptions and three Long times. Every property carries @Value.
 * The button properties also carry @JvmField, so they appear as plain Java fields without getters
 * or setters. The no-argument constructor leaves everything at its defaults. The secondary
 * constructor fills only the type, the id, the parent page title and the times, so the texts and
 * buttons must be assigned afterwards.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeTrimSubscriptionTimeInitData() : PopupScreenInitData() {

    @Value
    var title: String? = null

    @Value
    var uiId: String? = null

    @Value
    var type: Type = Type.UNKNOWN

    @Value
    var description: String? = null

    /**
     * -1 is the default when no subscription id has been given.
     */
    @Value
    var subscriptionId: Int = -1

    @JvmField
    @Value
    var primaryButtonCaption: String? = null

    @JvmField
    @Value
    var primaryButtonUiId: String? = null

    @JvmField
    @Value
    var primaryButtonPriceOff: String? = null

    @JvmField
    @Value
    var primaryButtonUiType: String? = null

    @JvmField
    @Value
    var primaryButtonAction: Action? = null

    @JvmField
    @Value
    var primaryButtonActionParams: ActionParams? = null

    @JvmField
    @Value
    var primaryButtonPriceOffStartIndex: Int = -1

    @JvmField
    @Value
    var otherButtonCaption: String? = null

    @JvmField
    @Value
    var otherButtonUiId: String? = null

    @JvmField
    @Value
    var otherButtonUiType: String? = null

    @JvmField
    @Value
    var otherButtonAction: Action? = null

    @JvmField
    @Value
    var otherButtonActionParams: ActionParams? = null

    @Value
    var parentPageUiTitle: String? = null

    @Value
    var nowTime: Long = 0

    @Value
    var trimSubscriptionTime: Long = 0

    @Value
    var finishTime: Long = 0

    /**
     * False until a caller sets it, as in the other unsubscribe init data.
     */
    @Value
    var isInstantUnsubscribe: Boolean = false

    /**
     * Delegates to the no-argument constructor first, so fields it does not assign keep their
     * defaults. For example, title stays null and primaryButtonPriceOffStartIndex stays -1.
     */
    constructor(
        type: Type,
        subscriptionId: Int,
        parentPageUiTitle: String,
        nowTime: Long,
        trimSubscriptionTime: Long,
        finishTime: Long,
    ) : this() {
        this.type = type
        this.subscriptionId = subscriptionId
        this.parentPageUiTitle = parentPageUiTitle
        this.nowTime = nowTime
        this.trimSubscriptionTime = trimSubscriptionTime
        this.finishTime = finishTime
    }

    enum class Type {
        UNKNOWN,
        TRIM_TRIAL,
        TRIM_CERTIFICATE,
        TRIM_SUBSCRIPTION,
    }
}
