package ru.valvonex.mapping.value

/**
 * Marks an enum as a proto string enum type.
 */
interface ProtoStringEnum<S : Enum<S>>
