/*
 * Value object holding support contact details (phone, site and email), each field tagged with
 * @Value and the JSON key given by the constant of the same name.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Value;

public class SupportInfo extends BaseValue{
    private static final String PHONE = "phone";
    private static final String SITE = "site";
    private static final String EMAIL = "email";

    @Value(jsonKey = PHONE)
    public String phone;

    @Value(jsonKey = SITE)
    public String site;

    @Value(jsonKey = EMAIL)
    public String email;
}
