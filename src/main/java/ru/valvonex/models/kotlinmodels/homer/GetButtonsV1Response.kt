/*
 * Wraps the blocks of a buttons response and offers lookups by position: buttons 0 and 1 of block
 * 0, and buttons 0 and 1 of block 1. Each lookup returns null instead of throwing when blocks, the
 * block or its buttons array is null or too short. The action and groot helpers build on the
 * first-button lookups, so they inherit the same null cases.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetButtonsV1Response : BaseValue() {
    @JvmField @Value var blocks: Array<HomerBlock>? = null

    fun getMainFirstButton(): HomerButton? {
        val buttons = blocks?.firstOrNull()?.buttons
        return buttons?.firstOrNull()
    }

    fun getMainFirstButtonAction(): ButtonAction? {
        return getMainFirstButton()?.action
    }

    fun getMainFirstButtonGrootParams(): ButtonGrootParams? {
        return getMainFirstButton()?.groot_params
    }

    /**
     * For a first block holding one button, getOrNull(1) returns null instead of throwing.
     */
    fun getMainSecondButton(): HomerButton? {
        val buttons = blocks?.firstOrNull()?.buttons
        return buttons?.getOrNull(1)
    }

    fun getSeasonsFirstButton(): HomerButton? {
        val buttons = blocks?.getOrNull(1)?.buttons
        return buttons?.firstOrNull()
    }

    fun getSeasonsFirstButtonAction(): ButtonAction? {
        return getSeasonsFirstButton()?.action
    }

    /** The property forms of the two first-button actions, as the live stream card's episode click reads them. */
    val mainFirstButtonAction: ButtonAction?
        @JvmName("mainFirstButtonActionValue") get() = getMainFirstButtonAction()

    val seasonsFirstButtonAction: ButtonAction?
        @JvmName("seasonsFirstButtonActionValue") get() = getSeasonsFirstButtonAction()

    fun getSeasonsSecondButton(): HomerButton? {
        val buttons = blocks?.getOrNull(1)?.buttons
        return buttons?.getOrNull(1)
    }
}
