package ru.valvonex.mapping;

/**
 * For models that finish their state once all fields are read (from JSON or a parcel).
 */
public interface CustomAfterRead {
    void afterRead();
}
