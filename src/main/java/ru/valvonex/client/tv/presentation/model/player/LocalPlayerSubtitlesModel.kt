/*
 * Wraps a subtitle as a checkable row that is never a stub; it is enabled by default and has a
 * footnote.
 */
package ru.valvonex.client.tv.presentation.model.player

import ru.valvonex.client.tv.presentation.model.base.LocalCheckableModel
import ru.valvonex.models.content.Subtitle

class LocalPlayerSubtitlesModel(
    model: Subtitle,
    val footnote: CharSequence?,
    isEnabled: Boolean = true
) : LocalCheckableModel<Subtitle>(
    isEnabled,
    false,
    model
)
