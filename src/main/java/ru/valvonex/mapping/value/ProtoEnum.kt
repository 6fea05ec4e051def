package ru.valvonex.mapping.value

/**
 * Marks an enum as a proto enum type.
 */
interface ProtoEnum<E : Enum<E>> {
    /** The constant's number on the wire. */
    val numValue: Int
}
