/*
 * Support contact details (email, phone and site), each mapped through the @Value annotation to a
 * JSON key of the same name.
 */
package ru.valvonex.client.model;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Value;

public class SupportInfo extends BaseValue {

    private static final String EMAIL = "email";
    private static final String PHONE = "phone";
    private static final String SITE = "site";

    @Value(jsonKey = EMAIL)
    public String email;
    @Value(jsonKey = PHONE)
    public String phone;
    @Value(jsonKey = SITE)
    public String site;
}
