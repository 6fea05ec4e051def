/*
 * Carries an error code and a text under the keys error_code and text; both may be null.
 */
package ru.valvonex.models;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class TemplateErrorData extends BaseValue {
    @Value(jsonKey = "error_code")
    @Nullable
    public String errorCode;

    @Value(jsonKey = "text")
    @Nullable
    public String text;
}
