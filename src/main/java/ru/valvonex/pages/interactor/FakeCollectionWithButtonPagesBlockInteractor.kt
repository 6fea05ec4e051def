package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import java.util.Collections
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.forPoster
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.FakeCollectionItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.ContentNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.ContentPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.ContentPagesRepository
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Блок фейковой коллекции с кнопкой подписки у каждого постера (FAKE_COLLECTION версии 3).
 *
 * The button adds the item to the user's favourites, or removes it when it is there already (the
 * same favourite request the content card's subscribe button sends); the block then shows the new
 * state. The item click opens the content, as in [FakeCollectionPagesBlockInteractor].
 */
internal class FakeCollectionWithButtonPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    stringResourceWrapper: StringResourceWrapper,
    prefetcher: Prefetcher,
    informerController: UiKitInformerController,
    addOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    userController: UserController,
    subscriptionController: SubscriptionController,
    notificationsController: NotificationsController,
    perfSettingsController: PerfSettingsController,
    // Ids of the items this block has subscribed to, shared by the state and the button.
    subscribedIds: MutableSet<Int> = Collections.synchronizedSet(HashSet()),
) : BasePagesBlockInteractor<LightContent>(
    block,
    StateInteractor(block, subscribedIds),
    SimpleContentHolder(
        block,
        perfSettingsController,
        { content -> content.id },
        0,
        true
    ),
    ContentPagesRepository(
        versionProvider,
        cacheManager,
    ),
    NavigationInteractor(
        navigator,
        addOrRemoveFavouriteInteractor,
        subscribedIds,
    ),
    FakeCollectionPagesBlockInteractor.RocketInteractor(
        block,
        rocket,
        rocketParents,
    ),
    ContentPrefetchPagesInteractor(
        prefetcher,
    ),
) {

    internal class StateInteractor(
        block: Block,
        private val mSubscribedIds: Set<Int>,
    ) : BaseStatePagesInteractor<LightContent>(
        block,
        RecyclerViewTypeImpl.PAGES_FAKE_COLLECTION_WITH_BUTTON_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_FAKE_COLLECTION_ANIM
    ) {

        override fun setItems(content: Array<LightContent>, blockState: BlockState) {
            // Built as FakeCollectionItemState[], the array type the block's view holder casts to.
            blockState.items = Array<FakeCollectionItemState>(content.size) { index ->
                val item = content[index]
                FakeCollectionItemState().apply {
                    // Same id rule as the fake collection: id and kind joined as text, hashed.
                    id = ("" + item.id + item.kind).hashCode()
                    viewType = RecyclerViewTypeImpl.FAKE_COLLECTION_WITH_BUTTON_ITEM.viewType
                    title = item.title
                    imageUrl = with(CollectionItemStateFactory) { item.getImageUrl() }
                    ageRating = item.restrict?.toInt() ?: -1
                    textBadge = TextBadgeUtils.getTextBadge(item.shields.forPoster())
                    isSubscribed = mSubscribedIds.contains(item.id)
                    isSubscriptionButtonVisible = true
                    isFooterVisible = true
                }
            }
        }
    }

    internal class NavigationInteractor(
        navigator: Navigator,
        private val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
        private val mSubscribedIds: MutableSet<Int>,
    ) : ContentNavigationPagesInteractor(navigator) {

        /**
         * The button: adds the item to favourites, or removes it when subscribed. A successful
         * answer flips the item's mark, so the next state shows the other button.
         */
        override fun forItemActionClick(
            holder: ContentHolder<*>,
            sectionPosition: Int,
            position: Int,
            actionType: ActionType?,
        ): Observable<*> {
            val item = holder.get(position) as LightContent? ?: return Observable.empty<Any>()
            val isSubscribed = mSubscribedIds.contains(item.id)
            return mAddOrRemoveFavouriteInteractor
                .doBusinessLogic(AddOrRemoveFavouriteInteractor.Parameters(item, false, isSubscribed, true))
                .doOnNext { result ->
                    if (result.isSuccess) {
                        if (isSubscribed) mSubscribedIds.remove(item.id) else mSubscribedIds.add(item.id)
                    }
                }
        }
    }
}
