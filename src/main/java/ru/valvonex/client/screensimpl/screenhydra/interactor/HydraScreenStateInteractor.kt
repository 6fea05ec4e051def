/*
 * Keeps the last hydra screen state for one presenter scope and answers item lookups from it.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor

import javax.inject.Inject
import kotlin.jvm.Volatile
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.HydraScreenState

@BasePresenterScope
class HydraScreenStateInteractor @Inject constructor(
    internal val resources: ResourcesWrapper,
    internal val subscriptionController: SubscriptionController,
) {
    @Volatile
    var cachedState: HydraScreenState? = null

    /**
     * Null when nothing is cached or the position is out of range, e.g. position 5 with three
     * items.
     */
    fun getItem(position: Int): CollectionItemState? = cachedState?.items?.getOrNull(position)

    /**
     * The result of copy() on the cached state, or a new default HydraScreenState when nothing is
     * cached.
     */
    fun getOrCreateState(): HydraScreenState = cachedState?.copy() as HydraScreenState? ?: HydraScreenState()
}
