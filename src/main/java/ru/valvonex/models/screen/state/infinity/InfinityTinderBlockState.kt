/*
 * Section item for a card-swipe block with a title, subtitles, poster addresses and flags for
 * collection loading and readiness.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityTinderBlockState : SectionItemScreenState() {

    /**
     * Starts at 0, unlike collectionIndex in InfinityCloudCollection, which starts at -1.
     */
    @Value
    var itemIndex: Int = 0

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var loadingSubtitle: String = ""

    @Value
    var posters: Array<String> = emptyArray()

    /**
     * All three collection flags start as false.
     */
    @Value
    var showCollectionLoading: Boolean = false

    @Value
    var canShowCollection: Boolean = false

    @Value
    var collectionReady: Boolean = false
}
