package ru.valvonex.models.homerv2

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetButtonsV2Response : BaseValue() {
    @Value
    var blocks: Array<BlockV2> = emptyArray()

    /**
     * Null when no block is MAIN or that block has no buttons.
     */
    fun getMainButton(): ButtonV2? =
        blocks.find { it.position == PositionV2.MAIN }?.buttons?.firstOrNull()

    /**
     * Uses the first block whatever its position.
     */
    fun getMainInformer(): InformerV2? =
        blocks.firstOrNull()?.informer

    /**
     * Only the first TURKISH block is searched.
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
