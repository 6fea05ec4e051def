/*
 * Two optional strings, ui_type and ui_id, mapped under their field names.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class GrootParams extends BaseValue {
    @Value
    @androidx.annotation.Nullable
    public String ui_type;

    @Value
    @androidx.annotation.Nullable
    public String ui_id;
}
