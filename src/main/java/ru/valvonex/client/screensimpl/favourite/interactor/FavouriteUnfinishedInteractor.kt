/*
 * Supplies the favourites screen with a flow of unfinished-item UI states by wrapping the
 * repository's flow in a mapping flow. That flow writes each raw result back into this interactor,
 * so the mapping and the interactor share state.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.favourite.FavouriteUnfinishedRepository
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.screen.state.UnfinishedItemState

@BasePresenterScope
class FavouriteUnfinishedInteractor @Inject constructor(
    val repository: FavouriteUnfinishedRepository,
    val resourcesWrapper: ResourcesWrapper,
) : FlowInteractor<Any?, Array<UnfinishedItemState>> {
    /**
     * Holds the raw content array from the latest mapped emission. It is replaced on every
     * emission, including with null, and stays null until the first one arrives.
     */
    var contentHolder: Array<LightUnfinishedContent>? = null
    override fun doBusinessLogic(data: Any?): Flow<Array<UnfinishedItemState>> {
        // The data argument is ignored. Each call starts a new repository request with Unit.
        return FavouriteUnfinishedMappedFlow(repository.request(Unit), this)
    }
}
