/*
 * Block positions, each identified by its token string, used to select blocks by position.
 */
package ru.valvonex.models.homerv2

import ru.valvonex.mapping.value.TokenizedEnum

enum class PositionV2(override val token: String) : TokenizedEnum<PositionV2> {
    MAIN("MAIN"), SEASONS("SEASONS"), FLOW("FLOW"), TURKISH("TURKISH")
}
