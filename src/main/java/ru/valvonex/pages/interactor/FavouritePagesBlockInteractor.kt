/*
 * Builds a pages block for the user's watch-later queue out of parts that the constructor hands to
 * BasePagesBlockInteractor. The parts are a header state builder, a content holder, a repository,
 * navigation, Rocket analytics and an image prefetcher. Repository reads the queue from
 * WatchLaterController. NavigationInteractor reads items back from the ContentHolder it is given
 * on a click. The state interactors turn UserlistContent arrays into WatchLaterItemState rows. Two
 * state builders exist: one marks the block with isNewUi false and one with isNewUi true.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.WatchLaterController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.LoadType
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.BasePrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseBlockHeaderStatePagesInteractor
import ru.valvonex.pages.interactor.state.BaseCollectionStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Every nested part is built here from the constructor arguments, so callers pass only the shared
 * services and never create the parts. The holder gets the item's id through the lambda, plus the
 * literal 100.
 */
class FavouritePagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    subscriptionController: SubscriptionController,
    resources: ResourcesWrapper,
    prefetcher: Prefetcher,
    watchLaterController: WatchLaterController,
    perfSettingsController: PerfSettingsController,
    abTestsManager: AbTestsManager,
    previewDataProvider: () -> PreviewData?
) : BasePagesBlockInteractor<UserlistContent>(
    block,
    FavouritePagesStateInteractor(block, resources, subscriptionController),
    SimpleContentHolder(block, perfSettingsController, { it.id }, 100),
    Repository(watchLaterController),
    NavigationInteractor(navigator, previewDataProvider, abTestsManager),
    RocketInteractor(rocket, rocketParents, block, resources, abTestsManager),
    PrefetchInteractor(prefetcher),
) {
    // The safe call means a focus event does nothing while no holder is set. The position is
    // passed with the flag false.
    override fun onItemFocused(position: Int) {
        mContentHolder?.preserveItemPosition(position, false)
    }

    class PrefetchInteractor(
        prefetcher: Prefetcher
    ) : BasePrefetchPagesInteractor<UserlistContent>(prefetcher) {
        /**
         * The cast throws if item is null or is not UserlistContent, so this must only be called
         * with queue items.
         */
        override fun getLink(position: Int, item: Any?): String =
            PosterUtils.getContentThumbUrl(item as UserlistContent)
    }

    class Repository(
        private val watchLaterController: WatchLaterController
    ) : BasePagesBlockRepository<UserlistContent> {
        /**
         * All four arguments go to getQueue unchanged, so paging by offset, mode, params and load
         * type are decided by the caller and the controller.
         */
        override fun request(mode: Int, offset: Int, params: Map<String, String>, loadType: LoadType): Observable<*> {
            return watchLaterController.getQueue(mode, offset, params, loadType)
        }
    }

    class NavigationInteractor(
        private val navigator: Navigator,
        private val previewDataProvider: () -> PreviewData?,
        abTestsManager: AbTestsManager
    ) : BaseNavigationPagesInteractor<UserlistContent>() {
        override fun forBlock() {
            navigator.showWatchLaterScreen()
        }

        /**
         * The unchecked cast assumes the block's holder stores UserlistContent, which holds when
         * this block's own SimpleContentHolder is passed in.
         */
        override fun forItemClick(holderItem: ContentHolder<*>, position: Int) {
            @Suppress("UNCHECKED_CAST")
            val holder = holderItem as ContentHolder<UserlistContent>
            // A position one past the last item counts as a click on the block itself. For
            // example, position 5 with 5 items opens the whole watch-later screen instead of a
            // content card.
            if (position == holder.size()) {
                forBlock()
                return
            }
            // The click is dropped silently when the holder has no item at this position or no
            // list at all.
            val item = holder.get(position) ?: return
            val items = holder.getAll() ?: return
            // The spread copies every held item into a Content array, so the card screen receives
            // the clicked item together with the whole queue.
            val initData = ContentCardScreenInitDataFactory.create(item, arrayOf<Content>(*items))
            initData.previewData = null
            navigator.showContentScreen(initData)
        }
    }

    class RocketInteractor(
        rocket: Rocket,
        rocketParents: RocketParents,
        private val block: Block,
        private val resources: ResourcesWrapper,
        abTestsManager: AbTestsManager
    ) : BaseRocketPagesBlockInteractor<UserlistContent>(block, rocket, rocketParents) {
        override fun getRocketSectionTitle(): String = block.title

        /**
         * A null dataItem yields an "other" button tagged go_to_favourites. Otherwise the poster
         * element is chosen by isCompilation.
         */
        override fun getRocketItemInitiator(position: Int, dataItem: Any?): RocketUIElement {
            val data = dataItem as UserlistContent?
            return if (data != null) {
                val posterId = data.posterId
                val shield = data.posterShield
                val shieldType = shield?.type
                val id = data.id
                if (data.isCompilation) {
                    // posterCompilation takes the id before the position, while posterContent
                    // takes the position first, so the argument order differs between the two
                    // branches.
                    RocketUiFactory.posterCompilation(id, position, posterId, data.title, shieldType)
                } else {
                    RocketUiFactory.posterContent(position, id, posterId, data.title, shieldType)
                }
            } else {
                RocketUiFactory.otherButton(position, "go_to_favourites", resources.getString(2131954951))
            }
        }
    }

    class FavouritePagesStateInteractor(
        block: Block,
        private val resources: ResourcesWrapper,
        private val subscriptionController: SubscriptionController
    ) : BaseBlockHeaderStatePagesInteractor<UserlistContent>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_BROAD_POSTER_ANIM,
        null,
        resources,
        true
    ) {
        /**
         * Builds one WatchLaterItemState per item in the same order and replaces blockState.items
         * with the result. An empty array gives an empty items array.
         */
        override fun setItems(items: Array<UserlistContent>, blockState: BlockState) {
            // Marks the state for the older layout, as opposed to
            // NewFavouritePagesStateInteractor, which sets the flag to true.
            blockState.isNewUi = false
            val itemState = Array(items.size) { position ->
                val item = items[position]
                WatchLaterItemState().apply {
                    id = ContentUtils.uniqIdForContent(item)
                    viewType = RecyclerViewTypeImpl.WATCH_LATER_ITEM.viewType
                    title = item.contentTitle
                    imageUrl = PosterUtils.getContentPosterUrl(item)
                    // Meta info is requested with the argument 1, and the duration and restriction
                    // text fill the separate details field.
                    subtitle = ContentUtils.getMetaInfoString(resources, item, 1)
                    details = ContentUtils.getDurationAndRestrictText(resources, item)
                    // The paid footer depends on subscriptionController, so it reflects the
                    // subscription state at the moment setItems runs.
                    posterFooter = BindingBroadPosterBlockUtils.getContentPaidFooter(item, subscriptionController, resources)
                }
            }
            blockState.items = itemState
        }
    }

    class NewFavouritePagesStateInteractor(
        block: Block,
        perfSettingsController: PerfSettingsController,
        private val resources: ResourcesWrapper,
        private val subscriptionController: SubscriptionController
    ) : BaseCollectionStatePagesInteractor<UserlistContent, WatchLaterItemState>(
        block,
        perfSettingsController,
        RecyclerViewTypeImpl.MODERN_PAGES_WATCH_LATER_BLOCK,
        RecyclerViewTypeImpl.PAGES_TWO_COLUMN_LOADING_BLOCK_HORIZONTAL_POSTER,
        RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM,
        resources
    ) {
        /**
         * The cast throws on null or on any other type. The image comes from the horizontal
         * variant of poster_originals, not from PosterUtils as in the older builder.
         */
        override fun createContentItemState(content: Any?): WatchLaterItemState {
            val item = content as UserlistContent
            return WatchLaterItemState().apply {
                id = ContentUtils.uniqIdForContent(item)
                viewType = RecyclerViewTypeImpl.WATCH_LATER_ITEM.viewType
                title = item.contentTitle
                imageUrl = CollectionItemStateFactory.getHorizontalImageUrl(item.poster_originals)
                textBadge = TextBadgeUtils.getTextBadge(item.posterShield)
                badgeState = PaymentShieldUtils.createSubscriptionBadgeState(item, subscriptionController)
            }
        }

        /**
         * The watch-all cell starts as an empty state with no fields set here.
         */
        override fun createWatchAllItemState(): WatchLaterItemState = WatchLaterItemState()

        override fun getTitle(): String = resources.getString(2131953213)

        override fun getWatchAllViewType(): RecyclerViewTypeImpl =
            RecyclerViewTypeImpl.PAGES_HORIZONTAL_COLLECTION_WATCH_ALL_ITEM

        /**
         * super runs first, so the isNewUi flag and the title set below are the last writes to
         * blockState.
         */
        override fun setItems(items: Array<UserlistContent>, blockState: BlockState) {
            super.setItems(items, blockState)
            blockState.isNewUi = true
            blockState.title = resources.getString(2131953213)
        }
    }
}
