package ru.valvonex.client.screensimpl.screencollection.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionScreenItemsState

@StabilityInferred(parameters = 0)
class CollectionItemsStateInteractor @Inject constructor(
    private val subscriptionController: SubscriptionController,
    private val resources: ResourcesWrapper,
    private val abTestsManager: AbTestsManager,
) {

    @Volatile
    private var cachedState: CollectionScreenItemsState? = null

    fun clear() {
        cachedState = null
    }

    fun getOrCreateState(): CollectionScreenItemsState {
        // Hands out the result of copy() rather than the cached instance, and falls back to a new
        // empty state, which becomes the cached state, when nothing is cached.
        return (cachedState?.copy() as CollectionScreenItemsState?) ?: CollectionScreenItemsState().also { cachedState = it }
    }

    fun getItem(position: Int): CollectionItemState? {
        // Null when nothing is cached or the position is outside the list, negative included.
        return cachedState?.items?.getOrNull(position)
    }
}
