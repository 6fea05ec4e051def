/*
 * Option state that adds no fields of its own to OptionState.
 */
package ru.valvonex.models.screen.state.developer

import androidx.compose.runtime.Immutable

@Immutable
class CategoryOptionState : OptionState() {
}
