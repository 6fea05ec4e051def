/*
 * Shows a block's embedded carousel items, filters them through shared hidden and loading sets,
 * and handles the two buttons on each card. The outer class wires a state builder, a content
 * holder keyed by item id, an in-memory repository, a navigation handler and a Rocket element
 * builder into the base block interactor. One BlocksCarouselStoreInteractor is shared by the data
 * filter, the state builder (as mHidden) and the navigation handler. Its hiddenItems and
 * loadingItems sets therefore carry what a button click did into the next data pass and the next
 * state build.
 */
package ru.valvonex.pages.interactor

import ru.valvonex.pages.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.BlocksCarouselController
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.cache.CachedResult
import ru.valvonex.models.Action
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlocksCarouselItem
import ru.valvonex.models.pages.BlocksCarouselItemType
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.BlocksCarouselItemState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.rocket.BlocksCarouselRocketInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

/**
 * The same mBlocksCarouselStoreInteractor instance is given to StateInteractor,
 * NavigationInteractor and onNewData, so changes made by a click are seen by both filtering and
 * rendering.
 */
class BlocksCarouselPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    stringResourceWrapper: StringResourceWrapper,
    appStatesGraph: AppStatesGraph,
    blocksCarouselRocketInteractor: BlocksCarouselRocketInteractor,
    blocksCarouselController: BlocksCarouselController,
    perfSettingsController: PerfSettingsController,
    private val mBlocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
) : BasePagesBlockInteractor<BlocksCarouselItem>(
    block,
    StateInteractor(block, stringResourceWrapper, mBlocksCarouselStoreInteractor),
    SimpleContentHolder(block, perfSettingsController, { it.id }, isLoadAllAtOnce = true),
    Repository(block),
    NavigationInteractor(
        block, appStatesGraph,
        blocksCarouselRocketInteractor,
        blocksCarouselController, mBlocksCarouselStoreInteractor, rocketParents
    ),
    RocketInteractor(rocket, rocketParents, block)
) {

    // Drops items whose id is in hiddenItems or whose action is not in Action.SUPPORTED_ACTIONS
    // before the base class stores them; for example, ids 1, 2 and 3 with 2 hidden pass on only 1
    // and 3, in their original order.
    override fun onNewData(items: Array<BlocksCarouselItem>, holder: ContentHolder<BlocksCarouselItem>) {
        super.onNewData(
            items.filter { !mBlocksCarouselStoreInteractor.hiddenItems.contains(it.id) &&
                    it.action in Action.SUPPORTED_ACTIONS }
                .toTypedArray(),
            holder
        )
    }

    class StateInteractor(
        mBlock: Block,
        private val mStringResourceWrapper: StringResourceWrapper,
        private val mHidden: BlocksCarouselStoreInteractor,
    ) : BaseStatePagesInteractor<BlocksCarouselItem>(
        mBlock,
        RecyclerViewTypeImpl.PAGES_CAROUSEL_BLOCK,
        RecyclerViewTypeImpl.PAGES_EMPTY_BLOCK,
    ) {

        /**
         * Builds exactly one BlocksCarouselItemState per incoming item at the same index, so
         * holder positions and state positions stay aligned.
         */
        override fun setItems(items: Array<BlocksCarouselItem>, state: BlockState) {
            state.items = Array(items.size) { i ->
                BlocksCarouselItemState().apply {
                    id = items[i].id
                    viewType = RecyclerViewTypeImpl.BLOCKS_CAROUSEL_ITEM.viewType
                    title = items[i].title
                    // Only the first subtitle entry is used; any further entries are ignored.
                    subtitle = ArrayUtils.get(0, items[i].subtitle)
                    action = items[i].action
                    size = R.style.style_7f150995
                    isSingleButton = true
                    // Only the three listed item types get an animation resource; any other type,
                    // including null, gets 0.
                    composition = when (items[i].type) {
                        BlocksCarouselItemType.IVI_FOR_ME_ONBOARDING -> R.raw.ivi_for_me_onboarding_2500
                        BlocksCarouselItemType.IVI_FOR_ME_ADDITIONAL_PROFILE -> R.raw.ivi_for_me_pick_children_profile
                        BlocksCarouselItemType.IVI_FOR_ME_CHILD_PROFILE -> R.raw.ivi_for_me_childrens_profile
                        else -> 0
                    }
                    // These titles use the same resource strings that NavigationInteractor uses
                    // for LEFT_BUTTON, so the label on screen matches the label passed to Rocket;
                    // unknown types get an empty string.
                    leftButtonTitle = when (items[i].type) {
                        BlocksCarouselItemType.IVI_FOR_ME_ONBOARDING ->
                            mStringResourceWrapper.getString(R.string.ivi_for_me_onboarding_left_button_title)
                        BlocksCarouselItemType.IVI_FOR_ME_ADDITIONAL_PROFILE ->
                            mStringResourceWrapper.getString(R.string.ivi_for_me_additional_profile_left_button_title)
                        BlocksCarouselItemType.IVI_FOR_ME_CHILD_PROFILE ->
                            mStringResourceWrapper.getString(R.string.ivi_for_me_child_profile_left_button_title)
                        else -> ""
                    }
                    // The first two types share one extra-button title and the child-profile type
                    // has its own, mirroring the EXTRA_BUTTON branch below.
                    extraButtonTitle = when (items[i].type) {
                        BlocksCarouselItemType.IVI_FOR_ME_ONBOARDING,
                        BlocksCarouselItemType.IVI_FOR_ME_ADDITIONAL_PROFILE ->
                            mStringResourceWrapper.getString(R.string.ivi_for_me_extra_button_title)
                        BlocksCarouselItemType.IVI_FOR_ME_CHILD_PROFILE ->
                            mStringResourceWrapper.getString(R.string.ivi_for_me_child_extra_button_title)
                        else -> ""
                    }
                    // Appends a size path to the image URL, so "u" becomes "u/960x540/"; a missing
                    // image or URL leaves imageUrl null.
                    imageUrl = items[i].image?.url?.let { "$it/960x540/" }
                    // An item that is still waiting on its extra-button request is rebuilt in the
                    // loading state; otherwise isLoading keeps its default.
                    if (mHidden.loadingItems.contains(items[i].id)) {
                        isLoading = true
                    }
                }
            }
        }
    }

    // Handles the two card buttons and reads and writes the shared hidden and loading sets through
    // mHidden.
    class NavigationInteractor(
        private val mBlock: Block, private val mAppStatesGraph: AppStatesGraph,
        private val mBlocksCarouselRocketInteractor: BlocksCarouselRocketInteractor,
        private val mBlocksCarouselController: BlocksCarouselController,
        private val mHidden: BlocksCarouselStoreInteractor,
        private val mRocketParents: RocketParents,
    ) : BaseNavigationPagesInteractor<BlocksCarouselItem>() {

        override fun forItemActionClick(
            holder: ContentHolder<*>,
            sectionPosition: Int,
            position: Int,
            actionType: ActionType?,
        ): Observable<*> {
            // A position outside the holder or an item of another type gives null, and the method
            // then returns an empty Observable, as it does for a null actionType.
            val item = holder.get(position) as BlocksCarouselItem?
            if (item == null || actionType == null) return Observable.empty<Unit>()

            return when (actionType) {
                ActionType.LEFT_BUTTON -> {
                    val buttonTitle = when (item.type) {
                        BlocksCarouselItemType.IVI_FOR_ME_ONBOARDING ->
                            mBlocksCarouselRocketInteractor.mStringResourceWrapper
                                .getString(R.string.ivi_for_me_onboarding_left_button_title)
                        BlocksCarouselItemType.IVI_FOR_ME_ADDITIONAL_PROFILE ->
                            mBlocksCarouselRocketInteractor.mStringResourceWrapper
                                .getString(R.string.ivi_for_me_additional_profile_left_button_title)
                        BlocksCarouselItemType.IVI_FOR_ME_CHILD_PROFILE ->
                            mBlocksCarouselRocketInteractor.mStringResourceWrapper
                                .getString(R.string.ivi_for_me_child_profile_left_button_title)
                        else -> ""
                    }
                    // Positions are sent 1-based, so section 0 and item 2 are reported as 1 and 3;
                    // an empty block title is sent as null.
                    mBlocksCarouselRocketInteractor.mRocket.click(
                        RocketUiFactory.primaryButton(item.groot_params?.ui_id, buttonTitle),
                        mRocketParents.page,
                        mRocketParents.section,
                        mRocketParents.tab,
                        RocketUiFactory.createPagesBlock(
                            sectionPosition + 1, mBlock.groot_params?.ui_type,
                            mBlock.title.takeUnless { it.isNullOrEmpty() }, mBlock.groot_params?.ui_id
                        ),
                        RocketUiFactory.createPagesBlock(
                            position + 1, item.groot_params?.ui_type,
                            item.title, item.groot_params?.ui_id
                        )
                    )
                    // Tells the controller to stop showing this item type before the item's action
                    // is published as a MapiActionEvent; an item with a null type skips this step
                    // but still fires its action.
                    if (item.type != null) {
                        mBlocksCarouselController.stopShow(item.type)
                    }
                    mAppStatesGraph.notifyEvent(
                        MapiActionEvent(
                            MapiActionEventData(
                                item.action, null
                            )
                        )
                    )
                    // Emits a single true at once; this branch does not wait for the event to be
                    // handled.
                    Observable.just(true)
                }
                ActionType.EXTRA_BUTTON -> {
                    // Marks the item as loading before the async request starts, so a state
                    // rebuild in the meantime shows it as loading.
                    mHidden.loadingItems.add(item.id)
                    val buttonTitle = when (item.type) {
                        BlocksCarouselItemType.IVI_FOR_ME_ONBOARDING,
                        BlocksCarouselItemType.IVI_FOR_ME_ADDITIONAL_PROFILE ->
                            mBlocksCarouselRocketInteractor.mStringResourceWrapper
                                .getString(R.string.ivi_for_me_extra_button_title)
                        BlocksCarouselItemType.IVI_FOR_ME_CHILD_PROFILE ->
                            mBlocksCarouselRocketInteractor.mStringResourceWrapper
                                .getString(R.string.ivi_for_me_child_extra_button_title)
                        else -> ""
                    }
                    // Unlike the left button, this click is reported with a fixed "not_now"
                    // element id rather than the item's own ui_id.
                    mBlocksCarouselRocketInteractor.mRocket.click(
                        RocketUiFactory.otherButton("not_now", buttonTitle),
                        mRocketParents.page,
                        mRocketParents.section,
                        mRocketParents.tab,
                        RocketUiFactory.createPagesBlock(
                            sectionPosition + 1, mBlock.groot_params?.ui_type,
                            mBlock.title.takeUnless { it.isNullOrEmpty() }, mBlock.groot_params?.ui_id
                        ),
                        RocketUiFactory.createPagesBlock(
                            position + 1, item.groot_params?.ui_type,
                            item.title, item.groot_params?.ui_id
                        )
                    )
                    // startWithItem(true) emits true at once, before the controller's result
                    // arrives; the mapped result then either hides the item or clears its loading
                    // flag.
                    if (item.type != null) {
                        mBlocksCarouselController.stopShowWithErrorInformer(item.type)
                            .map {
                                // on success the item is hidden, otherwise only its loading state is cleared
                                if (it) {
                                    mHidden.hiddenItems.add(item.id)
                                } else {
                                    mHidden.loadingItems.remove(item.id)
                                }
                            }.startWithItem(true)
                    } else {
                        // Without a type there is no request to wait for, so the loading mark is
                        // removed right away and nothing is emitted.
                        mHidden.loadingItems.remove(item.id)
                        Observable.empty<Unit>()
                    }
                }
            }
        }

        /**
         * Clicks on the card body do nothing; only the buttons handled above have an effect.
         */
        override fun forItemClick(holder: ContentHolder<*>, position: Int) {

        }

    }

    // Serves the block's embedded items from memory and makes no network request.
    class Repository(private val mBlock: Block) :
        BasePagesBlockRepository<BlocksCarouselItem> {

        /**
         * The position, params and load-type arguments are ignored; every call returns the same
         * block items.
         */
        override fun request(sectionPosition: Int, position: Int, params: Map<String, String>, type: LoadType): Observable<*> =
            if (mBlock.items != null) {
                // The cached result is passed through Requester.getSameTypeRequestResult, with an
                // empty array used when its content is null.
                Observable.just(CachedResult(mBlock.items))
                    .map { result ->
                        Requester.getSameTypeRequestResult(
                            result,
                            result.mT ?: emptyArray<BlocksCarouselItem>(),
                        )
                    }
            } else {
                // A block without items yields a CachedResult with an empty array instead of an
                // error, so the carousel shows as empty.
                Observable.just(CachedResult(emptyArray<BlocksCarouselItem>()))
            }
    }

    class RocketInteractor(rocket: Rocket, rocketParents: RocketParents,
                           block: Block
    ) : BaseRocketPagesBlockInteractor<BlocksCarouselItem>(
        block, rocket, rocketParents,
    ) {

        /**
         * Returns null for null data; missing ui_type or ui_id become empty strings, and
         * sectionPosition is used as given, without the +1 applied elsewhere.
         */
        override fun getRocketItemInitiator(
            sectionPosition: Int,
            data: Any?,
        ): RocketUIElement? =
            (data as BlocksCarouselItem?)?.let { item ->
                RocketUiFactory.createPagesBlock(
                    sectionPosition, item.groot_params?.ui_type ?: "",
                    item.title, item.groot_params?.ui_id ?: ""
                )
            }

        /**
         * Uses mBlockPosition + 1, so the block position is 1-based here, and an empty block title
         * is sent as null, as in the click reports above.
         */
        override fun getRocketSectionInitiator(): RocketUIElement =
            RocketUiFactory.createPagesBlock(
                mBlockPosition + 1, getRocketSectionInitiatorUiType(),
                mBlock.title.takeUnless { it.isNullOrEmpty() }, getRocketSectionUiId(),
            )
    }

    companion object
}
