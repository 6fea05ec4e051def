/*
 * Pairs an Action with optional ActionParams, read under action and action_params.
 */
package ru.valvonex.models;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class WebViewControl extends BaseValue {
    @Value(jsonKey = "action")
    public Action action;

    @Value(jsonKey = "action_params")
    @Nullable
    public ActionParams actionParams;
}
