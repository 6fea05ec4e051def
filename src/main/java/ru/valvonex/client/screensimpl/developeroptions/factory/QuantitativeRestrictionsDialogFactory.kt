/*
 * Builds the state for the quantitative restrictions dialog. When addRestrictionOpened is true, it
 * also opens the nested add-restriction part in place. It then fills that part with the BlockType
 * entries that support quantitative restrictions, in declaration order. Otherwise that part is
 * left as constructed.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState

object QuantitativeRestrictionsDialogFactory {

    fun createDialogState(
        optionKey: String,
        opened: Boolean,
        addRestrictionOpened: Boolean
    ): QuantitativeRestrictionsDialogState {
        return QuantitativeRestrictionsDialogState().apply {
            this.optionKey = optionKey
            this.isOpened = opened
            if (addRestrictionOpened) {
                addRestrictionPartState.apply {
                    this.isOpened = true
                    blockTypes = BlockType.entries
                        .filter { it.supportsQuantitativeRestrictions() }
                        .toTypedArray()
                }
            }
        }
    }
}
