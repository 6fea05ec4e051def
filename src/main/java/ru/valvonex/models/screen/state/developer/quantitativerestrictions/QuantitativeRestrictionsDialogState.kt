/*
 * Extends the base dialog state with a nested add-restriction part, created anew for each dialog
 * state instance.
 */
package ru.valvonex.models.screen.state.developer.quantitativerestrictions

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.developer.BaseDialogState
import ru.valvonex.processor.Value

@Immutable
class QuantitativeRestrictionsDialogState : BaseDialogState() {
    @Value var addRestrictionPartState = AddRestrictionDialogPartState()
}
