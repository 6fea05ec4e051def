/*
 * Maps EMAIL to 0 and PHONE to 1 through numValue.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.ProtoEnum

enum class ContactTypeEnum(override val numValue: Int) : ProtoEnum<ContactTypeEnum> {
    EMAIL(0),
    PHONE(1);
}
