/*
 * Holds the add-restriction part of a dialog state as one @Value field, an array of block types
 * that starts empty.
 */
package ru.valvonex.models.screen.state.developer.quantitativerestrictions

import androidx.compose.runtime.Immutable

import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.developer.BaseDialogPartState
import ru.valvonex.processor.Value

@Immutable
class AddRestrictionDialogPartState : BaseDialogPartState() {
    @Value var blockTypes: Array<BlockType> = arrayOf()
}
