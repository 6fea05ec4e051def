package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * The two buttons an error or a popup offers: the main action and the cancelling one.
 */
public final class Controls extends BaseValue {

    @Value(jsonKey = "main")
    public Control main;

    @Value(jsonKey = "cancel")
    public Control cancel;
}
