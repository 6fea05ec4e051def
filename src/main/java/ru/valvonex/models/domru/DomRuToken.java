/*
 * Maps the JSON keys is_bound, token, expires, base_endpoint and result onto public fields of the
 * same names, with no extra reading or writing logic.
 */
package ru.valvonex.models.domru;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class DomRuToken extends BaseValue {
    @Value(jsonKey = "is_bound")
    public boolean is_bound;

    @Value(jsonKey = "token")
    public String token;

    @Value(jsonKey = "expires")
    public long expires;

    @Value(jsonKey = "base_endpoint")
    public String base_endpoint;

    @Value(jsonKey = "result")
    public int result;

    @Override
    public final String toString() {
        // Lists all five fields in declaration order and quotes the two strings, so a null string
        // prints as 'null'.
        return "DomRuToken{"
                + "is_bound=" + is_bound
                + ", token='" + token + '\''
                + ", expires=" + expires
                + ", base_endpoint='" + base_endpoint + '\''
                + ", result=" + result
                + '}';
    }
}
