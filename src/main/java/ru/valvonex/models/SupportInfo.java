/*
 * Holds support contact strings, each tagged with a JSON key and allowed to be null.
 */
package ru.valvonex.models;

import androidx.annotation.Nullable;
import ru.valvonex.processor.Value;

public final class SupportInfo extends BaseValue {
    /**
     * Each JSON key here matches its field name.
     */
    @Value(jsonKey="email")
    @Nullable
    public String email;

    @Value(jsonKey="phone")
    @Nullable
    public String phone;

    @Value(jsonKey="site")
    @Nullable
    public String site;
}
