/*
 * Holds the display values of the main content-card block, each a mutable @Value property
 * defaulting to empty or null; only title, highlightRating and tags are non-null.
 */
package ru.valvonex.models.screen.state.newcontentcard.main

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
class NewMainBlockState : BaseContentCardBlockState() {
    override val type: ContentCardBlockType = ContentCardBlockType.MAIN
    override val recomposeKey: String = "MainBlock"

    @Value
    var title: String = ""

    @Value
    var description: String? = null

    @Value
    var synopsis: String? = null

    @Value
    var duration: String? = null

    @Value
    var years: String? = null

    @Value
    var rating: String? = null

    @Value
    var restriction: String? = null

    @Value
    var highlightRating: Boolean = false

    @Value
    var titleImageUrl: String? = null

    /**
     * Defaults to an empty array rather than null, so readers can iterate it without a null check.
     */
    @Value
    var tags: Array<String> = arrayOf()
}
