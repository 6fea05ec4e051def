/*
 * Numbers contacts from 1, with EMAIL as 1 and PHONE as 2, and leaves 0 for
 * UNDEFINED_CONTACT_TYPE; in ContactTypeEnum, EMAIL is 0 instead.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.ProtoEnum

enum class NonZeroContactTypeEnum(override val numValue: Int): ProtoEnum<NonZeroContactTypeEnum>{
    UNDEFINED_CONTACT_TYPE(0),
    EMAIL(1),
    PHONE(2),
}
