/*
 * Holds the blocks of a profile buttons response, using the same HomerBlock type as
 * GetButtonsV1Response but with no positional lookups.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProfileButtonsV1Response : BaseValue() {
    @JvmField @Value var blocks: Array<HomerBlock>? = null
}
