/*
 * Contact kinds with fixed numValue codes for ProtoEnum: EMAIL 0, PHONE 1.
 */
package ru.valvonex.models.kotlinmodels.godfather

import ru.valvonex.mapping.value.ProtoEnum

enum class ContactTypeEnum(override val numValue: Int) : ProtoEnum<ContactTypeEnum> {
    EMAIL(0),
    PHONE(1),
}
