/*
 * Holds the items of a live stream card in a sealed hierarchy: rows, titles, buttons and badge
 * groups. Each item carries a recompose key and a block type, and its extra fields are fixed at
 * construction.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.TextBadge

/**
 * position is the only mutable field and starts at 0; subclasses cannot override it at
 * construction.
 */
@Stable
sealed class LiveStreamRocketItem(
    val recomposeKey: String,
    val type: LiveStreamBlockType,
    subKey: String,
    var position: Int = 0,
) {

    /**
     * A row always passes an empty subKey, and its scroll state and title default to null and
     * empty.
     */
    class RowRocketItem(
        val lazyStateX: LazyListState? = null,
        val title: String = "",
        recomposeKey: String,
        type: LiveStreamBlockType,
    ) : LiveStreamRocketItem(recomposeKey, type, "")

    class TitleRocketItem(
        recomposeKey: String,
        type: LiveStreamBlockType,
        subKey: String,
        val uiId: String,
        val title: String,
    ) : LiveStreamRocketItem(recomposeKey, type, subKey)

    class ButtonRocketItem(
        recomposeKey: String,
        type: LiveStreamBlockType,
        subKey: String,
        val buttonType: LiveStreamButtonType,
    ) : LiveStreamRocketItem(recomposeKey, type, subKey)

    class ShieldsRocketItem(
        recomposeKey: String,
        type: LiveStreamBlockType,
        subKey: String,
        val shields: Array<TextBadge>,
    ) : LiveStreamRocketItem(recomposeKey, type, subKey)
}
