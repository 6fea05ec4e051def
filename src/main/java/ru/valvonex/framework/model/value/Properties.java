/*
 * Holds two user flags read from the personalizable and is_buyer JSON keys, both false until set.
 */
package ru.valvonex.framework.model.value;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class Properties extends BaseValue {

    private static final String PERSONALIZABLE = "personalizable";
    private static final String IS_BUYER = "is_buyer";

    /** возможность персонализации для пользователя */
    @Value(jsonKey = PERSONALIZABLE)
    public boolean personalizable = false;

    /** признак покупателя */
    @Value(jsonKey = IS_BUYER)
    public boolean is_buyer = false;
}
