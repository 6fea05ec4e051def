/*
 * Gives system list types fixed numeric codes via numValue, with 0 for the unknown value
 * UNKNOWN_NT.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import ru.valvonex.mapping.value.ProtoEnum

enum class SystemListType(override val numValue: Int) : ProtoEnum<SystemListType> {
    UNKNOWN_NT(0), SUBSCRIBE(1), AVAILABLE(2), FAVOURITES_LIST_TYPE(3)
}
