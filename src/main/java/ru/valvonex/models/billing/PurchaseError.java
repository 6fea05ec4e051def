/*
 * Error with a numeric code and an optional message; the one-argument constructor leaves message
 * null.
 */
package ru.valvonex.models.billing;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public class PurchaseError extends BaseValue {
    @Value
    public int code;

    @Value
    public String message;

    /**
     * Leaves code at 0 and message null.
     */
    public PurchaseError() {

    }

    public PurchaseError(int code) {
        this(code, null);
    }

    public PurchaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
