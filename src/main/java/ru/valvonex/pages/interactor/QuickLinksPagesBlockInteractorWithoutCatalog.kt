/*
 * Builds a pages block of quick links: a fixed catalog link, then a TV link when the version's
 * tvplus_enabled parameter is on, then one link per light collection loaded from the repository.
 * Repository loads the collections, StateInteractor turns them into a BlockState,
 * NavigationInteractor maps clicks to screens and RocketInteractor maps positions to rocket
 * elements. All four are handed to BasePagesBlockInteractor with a SimpleContentHolder keyed by
 * ItemIdSelector. Because the fixed links come first, a collection's position is its content index
 * plus one, or plus two with the TV link, and each nested class reads the flag on its own.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.mapi.LoadType
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.initdata.FilterScreenInitData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils

@StabilityInferred(parameters = 0)
class QuickLinksPagesBlockInteractorWithoutCatalog(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    stringResourceWrapper: StringResourceWrapper,
    navigator: Navigator,
    lightCollectionInfoRepository: LightCollectionInfoRepository,
    versionInfoProvider: VersionInfoProvider.Runner,
    perfSettingsController: PerfSettingsController,
) : BasePagesBlockInteractor<LightCollectionInfo>(
    block = block,
    stateInteractor = StateInteractor(block, stringResourceWrapper, versionInfoProvider),
    contentHolder = SimpleContentHolder<LightCollectionInfo, Any>(block, perfSettingsController, ItemIdSelector),
    repository = Repository(lightCollectionInfoRepository),
    navigationInteractor = NavigationInteractor(navigator, versionInfoProvider),
    rocketInteractor = RocketInteractor(block, rocket, rocketParents, stringResourceWrapper, versionInfoProvider)
) {

    class Repository(
        private val mLightCollectionInfoRepository: LightCollectionInfoRepository,
    ) : BasePagesBlockRepository<LightCollectionInfo> {

        /**
         * Any error from getLightCollections is replaced with an empty array before mapping, so a
         * failed load reaches subscribers as an empty SuccessResult or CachedResult instead of an
         * error.
         */
        override fun request(offset: Int, limit: Int, params: Map<String, String>, loadType: LoadType): Observable<Any> {
            return mLightCollectionInfoRepository
                .getLightCollections(params, offset, limit)
                .onErrorReturn(EmptyCollectionsOnError)
                .map(CollectionsResultMapper(loadType))
        }
    }

    /**
     * Passes the V2 quick links view type and the loading view type to the base state interactor.
     */
    class StateInteractor(
        mBlock: Block,
        private val mStringResourceWrapper: StringResourceWrapper,
        versionInfoProvider: VersionInfoProvider.Runner,
    ) : BaseStatePagesInteractor<LightCollectionInfo>(
        mBlock,
        RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK_V2,
        RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK
    ) {
        /**
         * Starts as true, so until the version callback runs the TV link is treated as shown. The
         * callback then overwrites it with tvplus_enabled.
         */
        private var mTvEnabled = true

        init {
            versionInfoProvider.withVersion { _, versionInfo ->
                mTvEnabled = versionInfo.parameters.tvplus_enabled
            }
        }

        /**
         * Builds a state holding only the fixed links, without dividers. It stores that state in
         * the inherited mBlockState and returns the same object.
         */
        override fun setEmpty(): BlockState {
            val items = getHardcodedItems(false)
            val blockState = BlockState()
            mBlockState = blockState.also {
                it.id = mBlock.id
                it.blockId = mBlock.id
                it.viewType = RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK_V2.viewType
                it.isLoading = false
                it.enableBlockScroll = true
                // Each fixed item gets its index as id, so with the TV link on, the catalog item
                // is 0 and the TV item is 1.
                it.items = items.mapIndexed { index, item ->
                    item.also { item.id = index }
                }.toTypedArray()
            }

            return blockState

        }

        /**
         * The resulting array is the fixed links followed by the loaded collections. Example: with
         * TV on and three collections, the size is 2 + 3 = 5. Indices 0 and 1 are the catalog and
         * TV links, and index 2 maps to items[0].
         */
        override fun setItems(items: Array<LightCollectionInfo>, state: BlockState) {
            val hardcodedItems = getHardcodedItems(true)
            state?.items = Array((items?.count() ?: 0) + hardcodedItems.count()) { i ->
                if (i < hardcodedItems.count()) {
                    hardcodedItems[i].also {
                        it.id = i
                    }
                } else {
                    // Subtracts the fixed-link count so the first collection comes from items[0].
                    val info = items!![i - hardcodedItems.count()]
                    QuickLinkItemState().also {
                        // Collection items keep their own collection id, unlike the fixed items,
                        // which take their array index.
                        it.id = info.id
                        it.viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM_V2.viewType
                        it.caption = StringUtils.smartShorten(info.title, 25)
                    }
                }
            }
        }

        /**
         * Fresh QuickLinkItemState objects are built on each call, so setting their ids afterwards
         * never touches earlier states.
         */
        private fun getHardcodedItems(withDividers: Boolean): ArrayList<QuickLinkItemState> {
            return arrayListOf<QuickLinkItemState>().apply {
                // A divider goes only after the last fixed link. With TV on, the catalog item has
                // none and the TV item has one. With TV off, the catalog item has the divider when
                // dividers are requested.
                add(
                    createCatalogItem(
                        caption = mStringResourceWrapper.getString(R.string.catalog),
                        icon = SoleaTypedItem.filter_16.nameAndSize,
                        hasDivider = withDividers && !mTvEnabled
                    )
                )
                if (mTvEnabled) {
                    add(
                        createCatalogItem(
                            caption = mStringResourceWrapper.getString(R.string.tvplus_title),
                            picture = SoleaTypedItem.tv.nameAndSize,
                            hasDivider = withDividers
                        )
                    )
                }
            }
        }

        /**
         * Captions pass through smartShorten with a limit of 25. Picture and icon default to null,
         * so the catalog item sets only an icon and the TV item only a picture.
         */
        private fun createCatalogItem(
            caption: String,
            picture: String? = null,
            icon: String? = null,
            hasDivider: Boolean
        ) = QuickLinkItemState().apply {
            viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM_V2.viewType
            this.caption = StringUtils.smartShorten(caption, 25)
            this.picture = picture
            this.icon = icon
            this.hasDivider = hasDivider
        }
    }

    class NavigationInteractor(
        private val mNavigator: Navigator,
        private val mVersionInfoProvider: VersionInfoProvider.Runner,
    ) : BaseNavigationPagesInteractor<LightCollectionInfo>() {

        /**
         * A single CatalogInfo is built once and reused for every filter-screen click.
         */
        private val mCatalogInfo = CatalogInfo(-1)

        /**
         * Unlike the state and rocket interactors, this reads tvplus_enabled again on every click
         * rather than caching it.
         */
        override fun forItemClick(contentHolder: ContentHolder<LightCollectionInfo>?, position: Int) {
            mVersionInfoProvider.withVersion { _, versionInfo ->
                val tvEnabled = versionInfo.parameters.tvplus_enabled
                when (position) {
                    0 -> mNavigator.showFilterScreen(FilterScreenInitData.create(mCatalogInfo, true))
                    // With the flag off, this branch compares against -1, so position 1 falls
                    // through to the collection branch.
                    if (tvEnabled) 1 else -1 -> mNavigator.showTvPlusScreen()
                    else -> {
                        // Converts the list position to a content index. Example: with TV on,
                        // position 4 gives index 2. With TV off, position 1 gives index 0.
                        val offset = if (tvEnabled) 2 else 1
                        val item = contentHolder?.get(position - offset)
                        // A null from the content holder, or a missing holder, means no navigation
                        // happens.
                        if (item != null) {
                            mNavigator.showCollectionScreen(item.toCollectionInfo())
                        }
                    }
                }
            }
        }
    }

    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents,
        private val mStrings: StringResourceWrapper,
        versionInfoProvider: VersionInfoProvider.Runner,
    ) : BaseRocketPagesBlockInteractor<LightCollectionInfo>(block, rocket, rocketParents) {

        /**
         * Defaults to true, like the state interactor's flag, until the version callback in init
         * sets it.
         */
        private var mTvEnabled = true

        /**
         * Uses the same offset as the click handler, so each collection position maps to the same
         * content index.
         */
        override fun getContent(contentHolder: ContentHolder<LightCollectionInfo>?, position: Int): Any? {
            // skips the hardcoded filter and tv items
            return contentHolder?.get(position - if (mTvEnabled) 2 else 1)
        }

        override fun getRocketItemInitiator(position: Int, content: Any?): RocketUIElement {
            val item = content as LightCollectionInfo?
            return when (position - 1) {
                0 -> {
                    RocketUiFactory.quickLink(position, "filters_button", "")
                }

                if (mTvEnabled) 1 else -1 -> { // tv is enabled only when feature flag is on
                    RocketUiFactory.quickLink(position, "tvchannels", mStrings.getString(R.string.tvplus_title))
                }

                else -> {
                    // Uses the collection's id and title when content is present. Otherwise it
                    // falls back to a generic "collection" element with an empty title.
                    item?.run {
                        RocketUiFactory.quickLink(
                            position,
                            id,
                            title,
                        )
                    }
                        ?: RocketUiFactory.quickLink(
                            position,
                            "collection",
                            ""
                        )
                }
            }
        }

        /**
         * Sets mTvEnabled from the version parameters, in the same way as the state interactor.
         */
        init {
            versionInfoProvider.withVersion { _, versionInfo ->
                mTvEnabled = versionInfo.parameters.tvplus_enabled
            }
        }
    }

    companion object
}
