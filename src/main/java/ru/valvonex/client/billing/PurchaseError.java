/*
 * A value object holding a purchase failure's integer code, usually one of the constants below,
 * and an optional message.
 */
package ru.valvonex.client.billing;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Value;

public class PurchaseError extends BaseValue {
    public static final int UNKNOWN_ERROR = -1;

    public static final int CANCELED = 1000;

    public static final int ALREADY_OWNED_ERROR = 1001;
    public static final int FAILED_REGISTER_USER_ERROR = 1002;
    public static final int INVALID_IP_ERROR = 1003;
    public static final int MAPI_ERROR = 2000;

    @Value
    public int code;

    @Value
    public String message;

    public PurchaseError() {
    }

    /**
     * The message stays null.
     */
    public PurchaseError(final int code) {
        this(code, null);
    }

    public PurchaseError(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
