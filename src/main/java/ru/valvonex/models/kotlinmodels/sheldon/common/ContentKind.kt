/*
 * Gives content kinds fixed numeric codes via numValue, with 0 for UNKNOWN.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import ru.valvonex.mapping.value.ProtoEnum

enum class ContentKind(override val numValue: Int) : ProtoEnum<ContentKind> {
    UNKNOWN(0), VIDEO(1), COMPILATION(2)
}
