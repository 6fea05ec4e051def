/*
 * Holds the values for a popup result screen: a SUCCESS or FAIL type, purchase and subscription
 * details, error details, a parent page reference and a navigation context. Each field is a
 * JvmField, so Java reads it directly rather than through a getter.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.processor.Value

class ForceRenewResultInitData : PopupScreenInitData() {
    @JvmField @Value var type = Type.UNKNOWN

    /**
     * Numeric fields start at zero and text fields at null until assigned.
     */
    @JvmField @Value var monthQuantity = 0
    @JvmField @Value var duration = 0
    @JvmField @Value var purchaseId: Long = 0
    @JvmField @Value var subscriptionId = 0
    @JvmField @Value var subscriptionName: String? = null

    @JvmField @Value var isTrial = false

    @JvmField @Value var errorCode = 0
    @JvmField @Value var errorMessage: String? = null

    @JvmField @Value var parentPageUiId: String? = null
    @JvmField @Value var parentPageUiTitle: String? = null

    @JvmField @Value var navigationContext: NavigationContext? = null

    enum class Type {
        UNKNOWN,
        SUCCESS,
        FAIL
    }
}
