/*
 * Wires a fake content collection block into BasePagesBlockInteractor with a custom state
 * interactor and a custom rocket interactor, plus the shared holder, repository, navigation and
 * prefetch parts. The state interactor turns each LightContent into a CollectionItemState with a
 * release date text and a poster footer. The footer is chosen from the preorder flag, the future
 * flags and the subscription status. The rocket interactor builds the section initiator from the
 * block's request params.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import android.text.TextUtils
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.forPoster
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.ContentNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.ContentPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.ContentPagesRepository
import ru.valvonex.pages.interactor.rocket.ContentRocketPagesInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Блок фейковой коллекции контента
 */
internal class FakeCollectionPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,

    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    subscriptionController: SubscriptionController,
    stringResourceWrapper: StringResourceWrapper,
    prefetcher: Prefetcher,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<LightContent>(
    block,

    StateInteractor(
        block,
        subscriptionController,
        stringResourceWrapper,
    ),
    SimpleContentHolder(
        block,
        perfSettingsController,
        {content -> content.id},
        0,
        true
    ),

    ContentPagesRepository(
        versionProvider,
        cacheManager,
    ),

    ContentNavigationPagesInteractor(
        navigator,
    ),

    RocketInteractor(
        block,
        rocket,
        rocketParents,
    ),

    ContentPrefetchPagesInteractor(
        prefetcher,
    ),
) {

    // Gives the base state logic the fake-collection view type, the two-column loading view type
    // and the fake-collection stub animation, and overrides only how loaded items become item
    // states.
    internal class StateInteractor(
        block: Block,

        private val mSubscriptionController: SubscriptionController,
        private val mStringResourceWrapper: StringResourceWrapper
    ) : BaseStatePagesInteractor<LightContent>(
        block,
        RecyclerViewTypeImpl.MODERN_PAGES_FAKE_COLLECTION_BLOCK,
        RecyclerViewTypeImpl.MODERN_PAGES_TWO_COLUMN_LOADING_BLOCK,
        RecyclerViewTypeImpl.STUB_FAKE_COLLECTION_ANIM
    ) {

        /**
         * Replaces state.items with a new array of the same length and order as items; an empty
         * input yields an empty array.
         */
        override fun setItems(items: Array<LightContent>, state: BlockState) {
            state.items = Array(items.size) { index ->
                val item = items[index]
                CollectionItemState().apply {
                    // The id is the hash of the id and kind joined as text, so id 5 with kind 1
                    // hashes "51"; the same id with another kind gives another string.
                    id = ("" + item.id + item.kind).hashCode()
                    viewType = RecyclerViewTypeImpl.FAKE_COLLECTION_ITEM.viewType
                    title = item.title
                    imageUrl = with(CollectionItemStateFactory) { item.getImageUrl() }
                    // A null restrict becomes -1 instead of a real age rating.
                    ageRating = item.restrict?.toInt() ?: -1
                    textBadge = TextBadgeUtils.getTextBadge(item.shields.forPoster())

                    // Only the subtitle of the built upcoming state is kept; it feeds the release
                    // date text below.
                    val upcomingSubtitle = UpcomingStateBuilder(
                        item.ivi_release_info,
                        mStringResourceWrapper,
                        true
                    )
                        .buildUpcomingState()
                        .mUpcomingSubtitle

                    // TextUtils.isEmpty is true for both null and empty text, so either case uses
                    // the fixed empty-upcoming string instead of formatting a blank subtitle.
                    releaseDate = if (TextUtils.isEmpty(upcomingSubtitle)) {
                        mStringResourceWrapper.getString(R.string.collection_poster_fake_upcoming_empty)
                    } else {
                        mStringResourceWrapper.getString(
                            R.string.collection_poster_fake_upcoming, upcomingSubtitle
                        )
                    }

                    // The footer text follows the first matching branch, while the drawable and
                    // style string depend only on preorderable: a preorderable item gets the
                    // circle drawable and "paid", any other item the mini vod drawable and
                    // "default".
                    posterFooter = PosterFooter(
                        mStringResourceWrapper.getString(
                            when {
                                item.preorderable -> R.string.collection_poster_preorderable_text
                                item.extra_properties?.future_est == true -> R.string.collection_poster_future_est_text
                                // This check precedes the item's future_svod and future_avod
                                // flags, so for a user with a reported subscription an item
                                // flagged only future_avod still shows the svod text; preorderable
                                // and future_est items are settled earlier.
                                mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases) -> R.string.collection_poster_future_svod_text
                                item.extra_properties?.future_svod == true -> R.string.collection_poster_future_svod_text
                                item.extra_properties?.future_avod == true -> R.string.collection_poster_future_avod_text
                                else -> R.string.collection_poster_empty_text
                            }
                        ),
                        if (item.preorderable) R.drawable.poster_preorderable_circle else R.drawable.preorderable_vod_mini,
                        if (item.preorderable) "paid" else "default"
                    )
                }
            }
        }
    }

    // Reuses the content rocket behaviour and overrides only the section initiator for this block.
    internal class RocketInteractor(
        mBlock: Block,

        rocket: Rocket,
        rocketParents: RocketParents
    ) : ContentRocketPagesInteractor(
        mBlock,

        rocket,
        rocketParents
    ) {

        override fun getRocketSectionInitiator(): RocketUIElement {
            // Without request params the method returns RocketUIElement.EMPTY and builds nothing.
            val params = mBlock.request_params ?: return RocketUIElement.EMPTY

            // A missing id parameter gives block id 0.
            val blockId = params["id"]?.toInt() ?: 0

            val uiType = getRocketSectionInitiatorUiType()

            // The position is shifted by one, so a block at position 0 is reported as 1; the title
            // comes from the inherited block.
            return RocketUiFactory.createPagesBlock(
                mBlockPosition + 1,

                blockId,

                uiType,

                super.mBlock.title,
                getRocketSectionUiId()
            )
        }
    }
}
