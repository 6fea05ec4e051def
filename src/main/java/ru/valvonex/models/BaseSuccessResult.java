package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BaseSuccessResult as its object map (ru.valvonex.processor.BaseSuccessResultObjectMap) reads and writes it.
 */
public class BaseSuccessResult extends BaseValue {
    public boolean success;
}
