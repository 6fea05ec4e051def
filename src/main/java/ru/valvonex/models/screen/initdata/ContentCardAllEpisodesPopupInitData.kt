/*
 * Data class pairing content params with a season position, defaulting to ContentParams.default
 * and 0.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.screen.ContentParams
import ru.valvonex.processor.Value

data class ContentCardAllEpisodesPopupInitData(
    @JvmField val contentParams: ContentParams = ContentParams.default,
    @field:Value var seasonPosition: Int = 0,
) : PopupScreenInitData()
