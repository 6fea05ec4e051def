/*
 * Account balance: a float amount, plus the currency and its symbol, each tied to its own JSON
 * key.
 */
package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public final class Balance extends BaseValue {

    @Value(jsonKey = "balance")         public float balance;
    @Value(jsonKey = "currency")        public String currency;
    @Value(jsonKey = "currency_symbol") public String currency_symbol;
}
