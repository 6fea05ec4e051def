/*
 * One suggestion button, pairing a title (empty by default) with a VibeSuggestionButtonType
 * (DEFAULT by default).
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
class VibeSuggestionsButton(
    @Value
    var title: String = "",
    @Value
    var buttonType: VibeSuggestionButtonType = VibeSuggestionButtonType.DEFAULT,
) : BaseValue()
