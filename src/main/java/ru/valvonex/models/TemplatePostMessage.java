/*
 * Carries a message string and an optional TemplateErrorData under the key data; either field may
 * be null.
 */
package ru.valvonex.models;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class TemplatePostMessage extends BaseValue {
    @Value(jsonKey = "message")
    @Nullable
    public String message;

    @Value(jsonKey = "data")
    @Nullable
    public TemplateErrorData data;
}
