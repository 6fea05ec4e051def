/*
 * Holds the blocks of a buttons response and picks buttons from them by block position, button
 * index and button type. Each position lookup uses only the first block with that position, so
 * later blocks with the same position are ignored. A missing block, an empty buttons array or an
 * out-of-range index gives null.
 */
package ru.valvonex.models.homerv2

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetButtonsV2Response : BaseValue() {
    @Value
    var blocks: Array<BlockV2> = emptyArray()

    fun getMainButton(): ButtonV2? =
        blocks.find { it.position == PositionV2.MAIN }?.buttons?.firstOrNull()

    /**
     * The first and second buttons of the MAIN and SEASONS blocks, found by position as
     * getMainButton finds the MAIN one. Callers read both the property and the getter form.
     */
    val mainFirstButton: ButtonV2?
        @JvmName("mainFirstButtonValue") get() = getMainButton()

    val mainSecondButton: ButtonV2?
        @JvmName("mainSecondButtonValue") get() = getButton(PositionV2.MAIN, 1)

    val seasonsFirstButton: ButtonV2?
        get() = getButton(PositionV2.SEASONS, 0)

    val seasonsSecondButton: ButtonV2?
        get() = getButton(PositionV2.SEASONS, 1)

    fun getMainFirstButton(): ButtonV2? = mainFirstButton

    fun getMainSecondButton(): ButtonV2? = mainSecondButton

    private fun getButton(position: PositionV2, index: Int): ButtonV2? =
        blocks.find { it.position == position }?.buttons?.getOrNull(index)

    /**
     * Takes the first block whatever its position, unlike the other lookups.
     */
    fun getMainInformer(): InformerV2? =
        blocks.firstOrNull()?.informer

    /**
     * Returns the first PRIMARY button of the first TURKISH block; a button whose type is null
     * matches neither this nor the DEFAULT lookup.
     */
    fun getTurkishPrimaryButton(): ButtonV2? =
        blocks.find {
            it.position == PositionV2.TURKISH
        }?.buttons?.find {
            it.type == TypeV2.PRIMARY
        }

    fun getTurkishDefaultButton(): ButtonV2? =
        blocks.find {
            it.position == PositionV2.TURKISH
        }?.buttons?.find {
            it.type == TypeV2.DEFAULT
        }
}
