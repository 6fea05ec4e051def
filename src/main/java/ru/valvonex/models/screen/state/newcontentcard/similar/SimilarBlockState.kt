/*
 * Holds the similar-titles block of the content card: a heading, a watch-all label and the
 * collection items to show. None of these are nullable.
 */
package ru.valvonex.models.screen.state.newcontentcard.similar

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
class SimilarBlockState : BaseContentCardBlockState() {
    override val type: ContentCardBlockType = ContentCardBlockType.SIMILAR
    override val recomposeKey: String = "SimilarBlock"

    @Value
    var title: String = ""

    @Value
    var watchAllTitle: String = ""

    /**
     * Empty array by default, so a block that was never filled has no items.
     */
    @Value
    var items: Array<CollectionItemState> = arrayOf()

}
