/*
 * Builds a pages block that lists collection bundles by handing BasePagesBlockInteractor six
 * collaborators, each specialised for LightCollectionInfo. The repository loads the collections
 * and PageContentHolder keeps them. StateInteractor turns each loaded array into BundleItemState
 * rows on the block state. NavigationInteractor opens a collection when an item is clicked,
 * RocketInteractor builds a bundle-poster UI element per item, and PrefetchInteractor passes
 * poster links to the image prefetcher. StateInteractor and PrefetchInteractor both take poster
 * links from the companion's getImageUrl, so the shown and prefetched URLs are built the same way.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Block
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.PageContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.CollectionInfoPagesRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Each collaborator is built here from the constructor arguments; the same block instance goes to
 * the state interactor, the content holder and the rocket interactor.
 */
public class BundlePagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionInfoProviderRunner: VersionInfoProvider.Runner,
    prefetcher: Prefetcher
) : BasePagesBlockInteractor<LightCollectionInfo>(
    block,
    StateInteractor(block),
    PageContentHolder(block),
    CollectionInfoPagesRepository(versionInfoProviderRunner, cacheManager),
    NavigationInteractor(navigator),
    RocketInteractor(block, rocket, rocketParents),
    PrefetchInteractor(prefetcher)
) {
    private class PrefetchInteractor(
        prefetcher: Prefetcher
    ) : BasePrefetchPagesInteractor(prefetcher) {
    
        /**
         * The data must be a LightCollectionInfo, or the cast throws ClassCastException; a missing
         * poster or path yields a null link.
         */
        override fun getLink(data: Any): String? {
            return getImageUrl(data as LightCollectionInfo)
        }
    }
    
    private class NavigationInteractor(private val mNavigator: Navigator) :
        BaseNavigationPagesInteractor<LightCollectionInfo>() {
        
        /**
         * When the holder returns null for the position, let skips the call and no collection
         * screen is opened.
         */
        override fun forItemClick(contentHolder: ContentHolder<LightCollectionInfo>, position: Int) {
            contentHolder.get(position)?.let { mNavigator.showCollection(it.toCollectionInfo()) }
        }
    }
    
    private class RocketInteractor(block: Block, rocket: Rocket, rocketParents: RocketParents)  :
        BaseRocketPagesBlockInteractor(block, rocket, rocketParents) {
        
        /**
         * A null item yields no UI element; any non-null item must be a LightCollectionInfo, or
         * the cast throws. The list position is passed on unchanged to the poster element.
         */
        override fun getRocketItemInitiator(item: Any?, position: Int): RocketUIElement? {
            return if (item != null) {
                val collectionInfo = item as LightCollectionInfo
                RocketUiFactory.bundlePoster(collectionInfo.title, collectionInfo.id, position)
            } else {
                null
            }
        }
    }
    
    private class StateInteractor(
        block: Block
    ) : BaseStatePagesInteractor<LightCollectionInfo>(
        block,
        RecyclerViewTypeImpl.PAGES_BUNDLE_BLOCK,
        RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK
    ) {
        
        override fun setItems(items: Array<LightCollectionInfo>, blockState: BlockState) {
            val collectionInfos = items as Array<LightCollectionInfo>
            // The output array has the same length as the input, and slot i holds the row for
            // items[i]. Every slot is filled in the loop, so no nulls remain; an empty input gives
            // an empty items array.
            val bundleItemStates = arrayOfNulls<BundleItemState>(collectionInfos.size)
            collectionInfos.forEachIndexed { i, collectionInfo ->
                val bundleItemState = BundleItemState().also {
                    it.id = collectionInfo.id
                    // Every row uses the single BUNDLE_ITEM view type, whatever the block's own
                    // view type is.
                    it.viewType = RecyclerViewTypeImpl.BUNDLE_ITEM.viewType
                    it.posterUrl = getImageUrl(collectionInfo)
                    it.title = collectionInfo.title
                    it.count = collectionInfo.catalog_count
                }
                bundleItemStates[i] = bundleItemState
            }
            // This replaces the block's items outright rather than appending to them.
            blockState.items = bundleItemStates
        }
        
    }
    
    public companion object {
        /**
         * Appends a fixed size segment to the poster path, e.g. a path of "img/42" becomes
         * "img/42/210x323/". A null poster or null path gives null, not a partial URL.
         */
        private fun getImageUrl(lightCollectionInfo: LightCollectionInfo): String? = lightCollectionInfo.poster?.path?.let { "$it/210x323/" }

    }
}
