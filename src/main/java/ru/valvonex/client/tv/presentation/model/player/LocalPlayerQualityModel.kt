package ru.valvonex.client.tv.presentation.model.player

import ru.valvonex.client.tv.presentation.model.base.LocalCheckableModel
import ru.valvonex.models.content.Quality

/**
 * Enabled only when the quality is available. The default -1 is not a valid index into
 * innerQualities.
 */
class LocalPlayerQualityModel(
    model: Quality,
    val sideNote: String? = null,
    val footNote: String? = null,
    val isModification : Boolean = false,
    var innerQualities: Array<Quality> = emptyArray(),
    var selectedInnerQualityPos: Int = -1
) : LocalCheckableModel<Quality>(
    model.available,
    false,
    model,
) {
    /** The settings screen that built this row; its controller applies a quality chosen on the row. */
    var context: PlayerQualityContext? = null
}
