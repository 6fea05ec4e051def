/*
 * Describes one button by title, optional action, style and icon. Only the title is non-null, and
 * it defaults to an empty string.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vibesearch.VibeButtonAction
import ru.valvonex.processor.Value

@Immutable
class VibeActionsButton(
    @Value var title: String = "",
    @Value var action: VibeButtonAction? = null,
    @Value var style: String? = null,
    @Value var icon: String? = null,
) : BaseValue()
