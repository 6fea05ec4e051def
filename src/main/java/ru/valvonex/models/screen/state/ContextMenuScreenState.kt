/*
 * Gathers what a context menu shows: view properties, item or unfinished-item state, loading and
 * new-UI flags, and interaction sources.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.processor.Value

@Immutable
class ContextMenuScreenState : ScreenState() {

    @Value
    var viewProperties: ViewProperties? = null

    @Value
    var itemState: SectionItemScreenState? = null

    @Value
    var unfinishedItemState: UnfinishedItemState? = null

    @Value
    var isLoading = false

    @Value
    var isNewUi = false

    @Value
    var interactionSources = emptyArray<ContextMenuInteractionSourceState>()

    @JvmField
    var postWrapper: InfinityPostWrapper? = null
}
