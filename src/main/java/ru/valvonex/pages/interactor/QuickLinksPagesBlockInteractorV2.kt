/*
 * Builds a page block made of fixed quick links (catalog, TV, serials, films, cartoons) followed
 * by light collections loaded from a repository. Which links appear depends on the tvplus_enabled
 * version parameter, whether the active profile is a child, and whether the language is Turkish.
 * The outer class passes the base interactor a state part that builds item arrays, a
 * SimpleContentHolder keyed by collection id, a repository part that wraps loads as cached or
 * server results, a navigation part for clicks, and a rocket part for rocket UI elements. Every
 * adapter position counts the fixed links first, so click and rocket lookups subtract
 * getHardcodedItemsSize to reach a holder index. The companion's position tables must follow the
 * same order that getHardcodedItems produces.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.LightCollectionInfoRepository
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.pages.Block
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

/**
 * Wires the five parts into the base interactor. Each of the state, navigation and rocket parts
 * takes its own user and version inputs and does not share fields with the others.
 */
class QuickLinksPagesBlockInteractorV2(
    block: Block, rocketParents: RocketParents, rocket: Rocket,
    stringResourceWrapper: StringResourceWrapper,
    navigator: Navigator,
    lightCollectionInfoRepository: LightCollectionInfoRepository,
    versionInfoProvider: VersionInfoProvider.Runner,
    userController: UserController,
    perfSettingsController: PerfSettingsController,
    appStatesGraph: AppStatesGraph,
) : BasePagesBlockInteractor<LightCollectionInfo>(
    block,
    StateInteractor(block, stringResourceWrapper, versionInfoProvider, userController),
    SimpleContentHolder<LightCollectionInfo>(block, perfSettingsController, { it.id }),
    Repository(lightCollectionInfoRepository),
    NavigationInteractor(navigator, userController, versionInfoProvider),
    RocketInteractor(block, rocket, rocketParents, stringResourceWrapper, userController, versionInfoProvider)
) {

    // Builds block states: hardcoded quick links first, then one item per loaded collection.
    class StateInteractor(
        mBlock: Block,
        val mStringResourceWrapper: StringResourceWrapper,
        versionInfoProvider: VersionInfoProvider.Runner,
        userController: UserController
    ) : BaseStatePagesInteractor<LightCollectionInfo>(
        mBlock,
        RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK_V2,
        RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_LOADING_BLOCK
    ) {
        /**
         * Stays true until the withVersion callback below runs and copies tvplus_enabled, so
         * states built before then include the TV link.
         */
        var tvEnabled: Boolean = true
        /**
         * Read once at construction, so a later profile switch does not change this interactor's
         * item list.
         */
        val isChild: Boolean = userController.isActiveProfileChild()
        /**
         * Also captured once, while getHardcodedItemsSize reads the language flag on every call.
         */
        val isTurkDizi = LanguageUtils.isTurkish

        init {
            versionInfoProvider.withVersion { _: Int, versionInfo: VersionInfo ->
                tvEnabled = versionInfo.parameters.tvplus_enabled
            }
        }

        /**
         * State for a block with no loaded content: only the hardcoded links, with no divider
         * because nothing follows them. The result is also stored in mBlockState.
         */
        override fun setEmpty(): BlockState {
            val hardcodedItems =
                getHardcodedItems(
                    mStringResourceWrapper,
                    tvEnabled,
                    isChild,
                    isTurkDizi,
                    false
                )
            val blockState = BlockState()

            blockState.id = mBlock.id
            blockState.blockId = blockState.id
            blockState.viewType = RecyclerViewTypeImpl.MODERN_PAGES_QUICK_LINKS_BLOCK_V2.getViewType()
            blockState.isLoading = false
            blockState.enableBlockScroll = true
            blockState.items =
                Array(hardcodedItems.size) { i ->
                    val itemState = hardcodedItems[i]
                    // Hardcoded item ids are their list index, from 0 to size minus 1.
                    itemState.id = i
                    itemState
                }
            mBlockState = blockState
            return blockState
        }

        /**
         * Fills the given state instead of building a new one and, unlike setEmpty, does not
         * assign mBlockState. Example: an adult profile with TV on and 2 collections gives 5
         * hardcoded items plus 2, an array of 7, where index 5 takes items[0].
         */
        override fun setItems(items: Array<LightCollectionInfo>, state: BlockState) {
            // Passing true puts a divider on the last link of the non-Turkish lists (films for a
            // child, cartoons for an adult), separating the fixed links from the collections.
            val hardcodedItems =
                getHardcodedItems(
                    mStringResourceWrapper,
                    tvEnabled,
                    isChild,
                    isTurkDizi,
                    true
                )
            state.items = Array(hardcodedItems.size + items.size) { i: Int ->
                if (i < hardcodedItems.size) {
                    val itemState = hardcodedItems[i]
                    itemState.id = i
                    itemState
                } else {
                    // Indexes past the hardcoded part map back to items by subtracting the
                    // hardcoded count.
                    val info = items[i - hardcodedItems.size]
                    QuickLinkItemState().apply {
                        // Collection items take the collection's id, while hardcoded items use
                        // their index.
                        id = info.id
                        viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM_V2.getViewType()
                        caption = info.title
                    }
                }
            }
        }
    }

    class Repository(val mLightCollectionInfoRepository: LightCollectionInfoRepository) :
        BasePagesBlockRepository<LightCollectionInfo> {
        /**
         * The repository call takes extra first, so the arguments are reordered. ONLY_FROM_SERVER
         * loads are wrapped as SuccessResult and every other load type as CachedResult. Because
         * onErrorReturn comes before map, an error still yields a wrapped empty array.
         */
        override fun request(offset: Int, limit: Int, extra: Map<String, String>, type: LoadType): Observable<*> {
            // A failed load becomes an empty array, so the block gets an empty result instead of
            // an error.
            // The repository answers with the collections' array (its interface is raw).
            @Suppress("UNCHECKED_CAST")
            return (mLightCollectionInfoRepository.getLightCollections(extra, offset, limit) as Observable<Array<LightCollectionInfo>>)
                .onErrorReturn { _: Throwable? -> arrayOf() }
                .map { infos: kotlin.Array<LightCollectionInfo> ->
                    if (type == LoadType.ONLY_FROM_SERVER) SuccessResult(infos) else CachedResult(
                        infos
                    )
                }
        }
    }

    class NavigationInteractor(
        val mNavigator: Navigator,
        val mUserController: UserController,
        val mVersionInfoProvider: VersionInfoProvider.Runner
    ) : BaseNavigationPagesInteractor<LightCollectionInfo>() {

        /**
         * Reads the TV flag and the child flag at click time inside the withVersion callback,
         * where the navigation also happens. It then lets showScreenByPosition choose the screen.
         */
        override fun forItemClick(holderItem: ContentHolder<*>, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val holder = holderItem as ContentHolder<LightCollectionInfo>
            mVersionInfoProvider.withVersion { _: Int, versionInfo: VersionInfo ->
                val isTvEnabled = versionInfo.parameters.tvplus_enabled
                val isActiveProfileChild = mUserController.isActiveProfileChild()
                val hardcodedItemsSize = getHardcodedItemsSize(isTvEnabled, isActiveProfileChild)
                // The holder index is the position minus the hardcoded count, and the info is only
                // used by the collection branch. Example: an adult with TV clicking position 6
                // gives holder index 1.
                val info = holder.get(position - hardcodedItemsSize)
                showScreenByPosition(
                    position, mNavigator, info, isTvEnabled, isActiveProfileChild
                )
            }
        }
    }

    // Supplies rocket content and elements for positions in this block, and no parent tab.
    class RocketInteractor(
        block: Block,
        rocket: Rocket,
        rocketParents: RocketParents,
        val mStrings: StringResourceWrapper,
        userController: UserController,
        versionInfoProvider: VersionInfoProvider.Runner
    ) : BaseRocketPagesBlockInteractor<LightCollectionInfo>(block, rocket, rocketParents) {

        /**
         * Same default as in StateInteractor: true until the version callback runs.
         */
        var tvEnabled: Boolean = true
        val isChild = userController.isActiveProfileChild()

        init {
            versionInfoProvider.withVersion { _: Int, versionInfo: VersionInfo ->
                tvEnabled = versionInfo.parameters.tvplus_enabled
            }
        }

        override fun getContent(
            holder: ContentHolder<*>,
            position: Int
        ): Any? {
            // Maps the adapter position to a holder index with the same offset used for clicks.
            // Example: a child without TV at position 4 gives index 1.
            return holder.get(position - getHardcodedItemsSize(tvEnabled, isChild))
        }

        override fun getRocketItemInitiator(
            position: Int,
            content: Any?
        ): RocketUIElement {
            // Content may be null, which getRocketUiElement turns into a generic collection
            // element. The position is passed both as position and as id.
            val info = content as LightCollectionInfo?
            return getRocketUiElement(info, position, mStrings, tvEnabled, isChild, position)
        }

        override fun getRocketParentTab(): RocketUIElement? {
            return null
        }
    }

    companion object {
        /**
         * Chooses the rocket element by comparing position minus 1 with the same index table that
         * showScreenByPosition uses, so position 1 is the catalog. The when picks the first branch
         * whose value equals the shifted position, and flags that drop a link turn its branch
         * value into -1.
         */
        fun getRocketUiElement(
            info: LightCollectionInfo?,
            position: Int,
            wrapper: StringResourceWrapper,
            isTvEnabled: Boolean,
            isActiveProfileChild: Boolean,
            id: Int
        ): RocketUIElement {
            val isTurkDizi = LanguageUtils.isTurkish
            return when (position - 1) {
                0 -> RocketUiFactory.quickLink(id, "catalog", wrapper.getString(R.string.catalog_label))
                // Serials: -1 for a child; otherwise 2 when the TV link precedes it, else 1.
                if (isActiveProfileChild) -1 else (if (isTvEnabled && !isTurkDizi) 2 else 1) -> {
                    RocketUiFactory.quickLink(id, "serial", wrapper.getString(R.string.catalog_serials_label))
                }
                // Films: -1 in Turkish; otherwise 3 with TV, else 2.
                if (isTurkDizi) -1 else if (isTvEnabled) 3 else 2 -> {
                    RocketUiFactory.quickLink(id, "films", wrapper.getString(R.string.catalog_films_label))
                }
                // Cartoons: -1 in Turkish; with TV, 2 for a child and 4 for an adult; without TV,
                // 1 and 3. This matches getHardcodedItems, where a child sees cartoons before
                // films.
                if (isTurkDizi) -1 else if (isTvEnabled) if (isActiveProfileChild) 2 else 4 else if (isActiveProfileChild) 1 else 3 -> {
                    RocketUiFactory.quickLink(id, "cartoons", wrapper.getString(R.string.catalog_cartoons_label))
                }
                // TV channels sit at index 1 only when TV is on and the language is not Turkish.
                if (isTvEnabled && !isTurkDizi) 1 else -1 -> {
                    RocketUiFactory.quickLink(id, "tvchannels", wrapper.getString(R.string.nav_tv_label))
                }
                else -> if (info == null) {
                    // Positions without loaded content get a generic element with an empty
                    // caption.
                    RocketUiFactory.quickLink(id, "collection", "")
                } else {
                    RocketUiFactory.quickLink(id, info.id, info.title)
                }
            }
        }

        /**
         * Opens the screen for a raw adapter position using the same index table as
         * getRocketUiElement, but without the shift by 1. The numbers given to showCatalog are
         * passed through as they stand. Example: an adult without TV gets 0 catalog, 1
         * showCatalog(15), 2 showCatalog(14), 3 showCatalog(17), and 4 and up collections. The
         * else branch does nothing when info is null.
         */
        fun showScreenByPosition(
            position: Int,
            navigator: Navigator,
            info: LightCollectionInfo?,
            isTvEnabled: Boolean,
            isActiveProfileChild: Boolean
        ) {
            // The language is read again here, at call time.
            val isTurkDizi = LanguageUtils.isTurkish
            when (position) {
                0 -> navigator.showCatalog()
                if (isTvEnabled && !isTurkDizi) 1 else -1 -> {
                    navigator.showTvPlusScreen()
                }
                if (isActiveProfileChild) -1 else (if (isTvEnabled && !isTurkDizi) 2 else 1) -> {
                    navigator.showCatalog(15)
                }
                if (isTurkDizi) -1 else if (isTvEnabled) 3 else 2 -> {
                    navigator.showCatalog(14)
                }
                if (isTurkDizi) -1 else if (isTvEnabled) if (isActiveProfileChild) 2 else 4 else if (isActiveProfileChild) 1 else 3 -> {
                    navigator.showCatalog(17)
                }
                else -> if (info != null) {
                    navigator.showCollectionScreen(info.toCollectionInfo())
                }
            }
        }

        /**
         * Shared builder for hardcoded links: each uses the quick link item view type, and picture
         * or icon stays null unless given.
         */
        fun createCatalogItem(
            caption: String?,
            picture: String? = null,
            icon: String? = null,
            hasDivider: Boolean = false
        ): QuickLinkItemState {
            return QuickLinkItemState().apply {
                viewType = RecyclerViewTypeImpl.PAGES_QUICK_LINK_ITEM_V2.getViewType()
                this.caption = caption
                this.picture = picture
                this.icon = icon
                this.hasDivider = hasDivider
            }
        }

        /**
         * Builds the fixed links in display order: catalog, then TV when it is enabled and the
         * language is not Turkish, then cartoons and films for a child, or serials, films and
         * cartoons for an adult. Turkish keeps only the catalog and, for an adult, serials. Items
         * are created anew on each call, so ids set on them later do not touch earlier states.
         */
        fun getHardcodedItems(
            wrapper: StringResourceWrapper,
            isTvEnabled: Boolean,
            isActiveProfileChild: Boolean,
            isTurkDizi: Boolean,
            hasDivider: Boolean
        ): ArrayList<QuickLinkItemState> {
            val itemStates = ArrayList<QuickLinkItemState>()
            // The catalog link is always first and is the only one with an icon instead of a
            // picture.
            itemStates.add(
                createCatalogItem(
                    wrapper.getString(R.string.catalog_label),
                    icon = SoleaTypedItem.burger_20.nameAndSize
                )
            )

            if (isTvEnabled && !isTurkDizi) {
                itemStates.add(createCatalogItem(wrapper.getString(R.string.nav_tv_label), picture = SoleaTypedItem.tv_2.nameAndSize))
            }

            if (isActiveProfileChild) {
                if (!isTurkDizi) {
                    itemStates.add(createCatalogItem(wrapper.getString(R.string.catalog_cartoons_label), picture = SoleaTypedItem.dinosaur.nameAndSize))
                    // For a child, films closes the list and carries the divider.
                    itemStates.add(createCatalogItem(wrapper.getString(R.string.catalog_films_label), picture = SoleaTypedItem.popcorn.nameAndSize, hasDivider = hasDivider))
                }
            } else {
                itemStates.add(createCatalogItem(wrapper.getString(R.string.catalog_serials_label), picture = SoleaTypedItem.crown.nameAndSize))
                if (!isTurkDizi) {
                    itemStates.add(createCatalogItem(wrapper.getString(R.string.catalog_films_label), picture = SoleaTypedItem.popcorn.nameAndSize))
                    // For an adult, cartoons closes the list and carries the divider.
                    itemStates.add(createCatalogItem(wrapper.getString(R.string.catalog_cartoons_label), picture = SoleaTypedItem.dinosaur.nameAndSize, hasDivider = hasDivider))
                }
            }
            return itemStates
        }

        // Number of hardcoded links placed before the loaded collections
        fun getHardcodedItemsSize(isTvEnabled: Boolean, isActiveProfileChild: Boolean): Int {
            // Counts: child without TV 3 (catalog, cartoons, films), child with TV 4, adult
            // without TV 4, adult with TV 5. In Turkish only catalog and, for adults, serials.
            if (LanguageUtils.isTurkish) return if (isActiveProfileChild) 1 else 2
            // Must equal the size getHardcodedItems returns for the same flags, because clicks and
            // rocket lookups subtract it to find holder indexes.
            return if (isActiveProfileChild && !isTvEnabled) 3 else if (!isActiveProfileChild && isTvEnabled) 5 else 4
        }
    }
}
