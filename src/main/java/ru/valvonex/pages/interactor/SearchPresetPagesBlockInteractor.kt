/*
 * Builds a block of search preset chips that is laid out in three columns and loaded by index
 * range. Selecting a preset hands its data to the onDataReceiver callback instead of navigating.
 * StateInteractor maps each preset to one SearchPresetItemState carrying its id and query.
 * RocketInteractor reports presets by query and position.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SearchPresetItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.DataReceiverNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.cache.ICacheManager

class SearchPresetPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    onDataReceiver: (Any) -> Unit
) : BasePagesBlockInteractor<SearchPreset>(
    block = block,
    stateInteractor = StateInteractor(block),
    contentHolder = SimpleContentHolder(block = block, columnsCount = 3),
    repository = Repository(versionProvider, cacheManager),
    navigationInteractor = DataReceiverNavigationPagesInteractor(onDataReceiver),
    rocketInteractor = RocketInteractor(block, rocket, rocketParents)
) {

    class Repository(
        val mVersionProvider: VersionInfoProvider.Runner,
        val mCache: ICacheManager
    ) : BasePagesBlockRepository<SearchPreset> {

        /**
         * Passes the requested index range straight to the preset request once the version is
         * known, then adds the extra parameters and the load type.
         */
        override fun request(from: Int, to: Int, extraParams: Map<String, String>, loadType: LoadType): Observable<RequestResult<Array<SearchPreset?>>> {
            return mVersionProvider.fromVersion().flatMap { version ->
                Requester.getSearchPresetsFor(from, to)
                    .setRequiredVersion(version)
                    .addParameters(extraParams)
                    .setLoadType(loadType)
                    .request(mCache)
            }
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        parents: RocketParents
    ) : BaseRocketPagesBlockInteractor(block, rocket, parents) {

        override fun getRocketItemInitiator(item: Any?, innerPosition: Int): RocketUIElement? {
            // A null item yields no rocket element; a preset is described by its query and
            // position.
            val preset = item as SearchPreset? ?: return null
            return RocketUiFactory.searchPreset(preset.query, innerPosition)
        }
    }

    class StateInteractor(
        block: Block
    ) : BaseStatePagesInteractor<SearchPreset>(
        block = block,
        staticViewType = RecyclerViewTypeImpl.PAGES_SEARCH_PRESETS_BLOCK,
        loaderViewType = RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK
    ) {
        override fun setItems(items: Array<SearchPreset>, blockState: BlockState) {
            // Maps presets one to one with no padding, so an empty input gives an empty item
            // array.
            val array = Array(items.size) {
                val item = items[it]!!
                SearchPresetItemState().apply {
                    id = item.id
                    // Items reuse the block's view type, not a separate item type.
                    viewType = RecyclerViewTypeImpl.PAGES_SEARCH_PRESETS_BLOCK.getViewType()
                    query = item.query
                }
            }
            blockState.items = array
        }
    }

    companion object
}
