/*
 * Defines how per-type unique keys are registered and how an object's unique key, possibly null,
 * is read back.
 */
package ru.valvonex.mapping.value;

import androidx.annotation.Nullable;

public interface IUniqueFieldsMap {

    @Nullable
    <T> String getUniqueKey(T obj, Class type);

    <T> void addUniqueKey(Class<T> type, UniqueKey<T> uniqueKey);

}
