package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BindContactBeginRequestResult as its object map (ru.valvonex.processor.BindContactBeginRequestResultObjectMap) reads and writes it.
 */
public class BindContactBeginRequestResult extends BaseValue {
    public int smsLeft;
}
