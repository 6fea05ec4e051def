/*
 * Wraps an array of Book models in one @Value field.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public final class BookList extends BaseValue {
    @Value
    public Book[] books;
}
