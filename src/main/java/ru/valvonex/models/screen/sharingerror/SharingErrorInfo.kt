/*
 * Describes a sharing error by numeric code, Type, and optional title and message. Constructors
 * taking a code map it to a Type; any code outside the listed ones, including null, gives
 * SOMETHING_WENT_WRONG.
 */
package ru.valvonex.models.screen.sharingerror

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

open class SharingErrorInfo : BaseValue {

    @Value
    var code: Int = -1

    @Value
    var type: Type = Type.SOMETHING_WENT_WRONG

    @Value
    var errorTitle: String? = null

    @Value
    var userMessage: String? = null

    enum class Type {
        ALREADY_HAVE_SUBSCRIPTION,
        HAS_NO_PAYMENT_METHOD,
        NO_AVAILABLE_SLOTS,
        ACCEPTOR_ALREADY_IN_GROUP,
        RESTRICTED_SUBSCRIPTION_DETECTED,
        INVALID_LINK,
        DONOR_HAS_NO_SUBSCRIPTION,
        DONOR_CANT_BE_ACCEPTOR,
        SOMETHING_WENT_WRONG
    }

    constructor(errorCode: Int?) {
        // A null code is stored as -1, matching the field default.
        this.code = errorCode ?: -1
        // Server error codes mapped to sharing error types
        type = when (errorCode) {
            104 -> Type.ALREADY_HAVE_SUBSCRIPTION
            105 -> Type.HAS_NO_PAYMENT_METHOD
            107 -> Type.NO_AVAILABLE_SLOTS
            118 -> Type.RESTRICTED_SUBSCRIPTION_DETECTED
            109 -> Type.ACCEPTOR_ALREADY_IN_GROUP
            124 -> Type.INVALID_LINK
            125 -> Type.DONOR_HAS_NO_SUBSCRIPTION
            126 -> Type.DONOR_CANT_BE_ACCEPTOR
            else -> Type.SOMETHING_WENT_WRONG
        }
    }

    /**
     * Code stays -1 and title and message stay null.
     */
    constructor(type: Type) {
        this.type = type
    }

    /**
     * Maps the code first, then sets the texts; code 107 gives NO_AVAILABLE_SLOTS.
     */
    constructor(errorCode: Int?, errorTitle: String?, userMessage: String?) : this(errorCode) {
        this.errorTitle = errorTitle
        this.userMessage = userMessage
    }

    /**
     * Keeps every default: code -1, SOMETHING_WENT_WRONG, null texts.
     */
    constructor()
}
