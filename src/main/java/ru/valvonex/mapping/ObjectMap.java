package ru.valvonex.mapping;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Generated per model class (ru.valvonex.processor.*ObjectMap): makes instances and arrays, reads
 * one JSON field, reads and writes all fields on a Parcel in a fixed order, copies, compares and
 * hashes. Looked up by class through ValueMapHolder.
 *
 * @param <T> the model class
 */
public interface ObjectMap<T> {

    Object create();

    Object[] createArray(int size);

    /**
     * Reads the JSON value the parser stands on into the field named name of obj.
     *
     * @return false when the name is no field of the model; the caller then skips the value
     */
    boolean read(String name, Object obj, JsonParser parser, JsonNode node) throws IOException;

    void read(Object obj, Parcel parcel);

    void write(Object obj, Parcel parcel);

    Object clone(Object obj);

    boolean equals(BaseValue value, Object obj);

    int hashCode(BaseValue value);

    /** A readable form of obj listing its fields; by default the object's own toString. */
    default String toString(T obj) {
        return String.valueOf(obj);
    }

    /** The "fields" request parameter naming what the model reads, or null. */
    String getFieldsParameter();

    /** Changes whenever the model's parcel layout does; stored with each serialized object. */
    int getCurrentVersion();
}
