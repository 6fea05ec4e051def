/*
 * Numbers flows as 0 for undefined, 1 for registration and 2 for authorization.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.ProtoEnum

enum class FlowTypeEnum(override val numValue: Int) : ProtoEnum<FlowTypeEnum> {
    UNDEFINED_FLOW_TYPE(0),
    REGISTRATION(1),
    AUTHORIZATION(2),
}
