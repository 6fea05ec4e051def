package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BadAdviceCheck as its object map (ru.valvonex.processor.BadAdviceCheckObjectMap) reads and writes it.
 */
public class BadAdviceCheck extends BaseValue {
    public boolean result;
}
