/*
 * Holds the result of an activation request: whether it succeeded, whether it redirects to a
 * subscription, error details, and the sum, balance and active subscription tied to it. Fields
 * with a key name the JSON entry they map to; the last three @Value fields name no key.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Balance;

public class ActivationInfo extends GrandValue {
    private static final String ERROR = "error";
    private static final String ERROR_MSG = "message";
    private static final String ERROR_CODE = "error_code";
    private static final String RESULT = "result";
    private static final String SVOD_REDIRECT = "svod_redirect";
    @Value(key = RESULT)
    public boolean activated = false;
    @Value(key = SVOD_REDIRECT)
    public boolean forSubscription = false;
    @Value (key = ERROR)
    public String error;
    @Value (key = ERROR_MSG)
    public String errorMsg;
    @Value (key = ERROR_CODE)
    public int errorCode = 0;
    @Value
    public float activateSum = 0f;
    @Value
    public Balance balance;
    @Value
    public ActiveSubscription activeSubscription;
}
