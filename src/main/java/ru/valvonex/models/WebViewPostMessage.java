/*
 * Wraps an optional WebViewControl read under the key control.
 */
package ru.valvonex.models;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class WebViewPostMessage extends BaseValue {
    @Value(jsonKey = "control")
    @Nullable
    public WebViewControl control;
}
