package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Parent of the states and events whose fields the object maps read and write as JSON; equality,
 * hash code and copy come from BaseValue.
 */
public class BaseJsonableValue extends BaseValue {
}
