package ru.valvonex.mapping;

/**
 * For models that put state of their own on the parcel, after the fields their object map writes.
 */
public interface CustomSerializable {
    void read(SerializableReader reader);

    void write(SerializableWriter writer);
}
