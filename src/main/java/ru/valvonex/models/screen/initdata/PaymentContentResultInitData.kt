/*
 * Holds the values a content payment result screen starts with, each given as an optional
 * constructor argument. The content id and duration default to -1, the nullable fields default to
 * null, and the type stays UNKNOWN until a caller passes SUCCESS, ALREADY_BOUGHT or FAIL.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.processor.Value

class PaymentContentResultInitData(
        @Value var objectType: ObjectType? = null,
        @Value var contentId: Int = -1,
        @Value var quality: Quality? = null,
        @Value var ownershipType: OwnershipType? = null,
        @Value var duration: Int = -1,
        @Value var creditId: Long? = null,
        @Value var isPreorder: Boolean = false,
        @Value var navigationContext: NavigationContext? = null,
        @Value var type: Type = Type.UNKNOWN) : ScreenInitData() {

    /**
     * This block runs for every construction, whatever arguments are passed, so each instance
     * starts with the inherited hideNavigation flag set to true.
     */
    init {
        hideNavigation = true
    }

    enum class Type {
        UNKNOWN,
        SUCCESS,
        ALREADY_BOUGHT,
        FAIL
    }
}
