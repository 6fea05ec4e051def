/*
 * Drives a page block that shows one landing's button. The repository loads a single landing by
 * site section and subscription id. The state interactor copies the button widget's caption and
 * caption image into the block state. A click posts the widget's action as an app event, and the
 * rocket interactor reports a section impression when the block becomes visible. Every nested
 * class finds the button through getButtonWidget and reads only item 0 of the content holder, so a
 * landing without a button widget leaves the state untouched, ignores clicks and sends no
 * analytics.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.BaseNavigationPagesInteractor
import ru.valvonex.pages.interactor.repository.BasePagesBlockRepository
import ru.valvonex.pages.interactor.rocket.BaseRocketPagesBlockInteractor
import ru.valvonex.pages.interactor.state.BaseStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * The content holder identifies a landing by its hashCode, so two landings that are equal under
 * hashCode count as the same item.
 */
class LandingButtonsInteractor(
    block: Block,
    rocketParents: RocketParents,
    rocket: Rocket,
    landingRepository: LandingRepository,
    appStatesGraph: AppStatesGraph,
    subscriptionController: SubscriptionController,
    perfSettingsController: PerfSettingsController
) : BasePagesBlockInteractor<Landing>(
    block,
    StateInteractor(block),
    SimpleContentHolder(
        block,
        perfSettingsController,
        { landing: Landing -> landing.hashCode() },
        isReplaceItems = true
    ),
    Repository(subscriptionController, landingRepository, block),
    NavigationInteractor(appStatesGraph),
    RocketInteractor(block, rocket, rocketParents)
) {
    // Only records the focused position in the content holder; the safe call makes this a no-op
    // while the holder is null.
    override fun onItemFocused(position: Int) {
        mContentHolder?.preserveItemPosition(position, false)
    }

    class Repository(
        private val mSubscriptionController: SubscriptionController,
        private val mLandingRepository: LandingRepository,
        private val mBlock: Block
    ) : BasePagesBlockRepository<Landing> {
        /**
         * Positions and the extra map are ignored, because the block never pages and only one
         * landing is ever requested.
         */
        override fun request(fromPosition: Int, toPosition: Int, map: Map<String, String>, type: LoadType): Observable<*> {
            if (type == LoadType.ONLY_FROM_SERVER) {
                // Without request params there is nothing to ask for, so an empty result is
                // emitted at once instead of calling the repository.
                if (mBlock.request_params == null) {
                    return Observable.just(
                        SuccessResult(
                            arrayOf<Landing>()
                        )
                    )
                }

                val siteSection = (mBlock.request_params["site_section"]?.toDouble() ?: 0).toInt()
                // A missing subscription_id falls back to the controller's promoted or default
                // subscription id.
                val subscriptionId = (mBlock.request_params["subscription_id"]?.toDouble()
                    ?: mSubscriptionController.getPromotedOrDefaultSubscriptionId())
                    .toInt()

                // A landing is kept only if its button widget has a non-empty caption. Otherwise
                // an empty array is emitted and the block shows nothing.
                // The repository answers with the landing itself (its interface is raw).
                @Suppress("UNCHECKED_CAST")
                return (mLandingRepository
                    .getLanding(siteSection, subscriptionId) as Observable<Landing>)
                    .map { landing ->
                        SuccessResult(
                            landing
                                .takeIf { getButtonWidget(it)?.caption.isNullOrEmpty() == false }
                                ?.let { arrayOf(it) }
                                ?: arrayOf<Landing>()
                        )
                    }
            } else {
                // Load types other than ONLY_FROM_SERVER complete at once with no items, so cached
                // or local loads never produce a landing here.
                return Observable.empty<Any>()
            }
        }
    }

    class StateInteractor(block: Block) : BaseStatePagesInteractor<Landing>(
        block, RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_BLOCK, RecyclerViewTypeImpl.MODERN_PAGES_LANDING_BUTTONS_LOADING_BLOCK
    ) {
        /**
         * Only the first landing is used. If the array is empty or the landing has no button
         * widget, title and captionImage keep their previous values.
         */
        override fun setItems(objects: Array<Landing>, state: BlockState) {
            objects.firstOrNull()?.let {
                getButtonWidget(it)?.let { widget ->
                    state.title = widget.caption
                    state.captionImage = widget.caption_image
                }
            }
        }
    }

    class NavigationInteractor(private val appStatesGraph: AppStatesGraph) :
        BaseNavigationPagesInteractor<Landing>() {
        /**
         * viewPos is ignored: any click uses the landing at index 0. An event is posted only when
         * both the landing and its button widget exist.
         */
        override fun forItemClick(
            contentHolder: ContentHolder<*>, viewPos: Int
        ) {
            (contentHolder[0] as Landing?)
                ?.let(::getButtonWidget)
                ?.let { MapiActionEvent(MapiActionEventData(it.action, it.actionParams)) }
                ?.let(appStatesGraph::notifyEvent)
        }
    }

    class RocketInteractor(
        block: Block, rocket: Rocket, rocketParents: RocketParents
    ) : BaseRocketPagesBlockInteractor<Landing>(block, rocket, rocketParents) {

        /**
         * Resetting visibility makes the next setIsBlockVisible(true) count as a fresh appearance,
         * which arms another impression.
         */
        override fun clearVisibleData() {
            mIsBlockVisible = false
        }

        /**
         * The send flag is set on a hidden-to-visible transition and stays set until an impression
         * is actually sent. For example, false then true sets it; if the holder is null or the
         * landing has no button at that moment, the flag survives, and a later call with the block
         * still visible sends the impression.
         */
        override fun setIsBlockVisible(isBlockVisible: Boolean, contentHolder: ContentHolder<*>?) {
            mIsNeedSendRocketSection =
                mIsNeedSendRocketSection || (isBlockVisible && !mIsBlockVisible)
            mIsBlockVisible = isBlockVisible
            if (mIsNeedSendRocketSection && mIsBlockVisible && contentHolder != null) {
                val landing = contentHolder[0] as Landing?
                (landing?.let(::getButtonWidget)?.let {
                    // The flag is cleared only once a button widget is found, so a missing widget
                    // does not use up the pending impression.
                    mIsNeedSendRocketSection = false
                    RocketUiFactory.subscriptionButton(it.grootIdentifier, it.caption)
                })
                    ?.let { button ->
                        mRocket.sectionImpression(
                            button, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                            RocketUiFactory.create(UIType.main_page)
                        )
                    }
            }
        }

        /**
         * The position is ignored; the initiator is built from the current item's button widget,
         * or is null when there is none.
         */
        override fun getRocketItemInitiator(position: Int, curItem: Any?): RocketUIElement? {
            return (curItem as Landing?)
                ?.let(::getButtonWidget)
                ?.let {
                    RocketUiFactory.subscriptionButton(
                        it.grootIdentifier,
                        it.caption
                    )
                }
        }
    }

    companion object {
        /**
         * Returns null when the landing has no main block or that block has no BUTTON widget.
         */
        fun getButtonWidget(landing: Landing): LandingWidget? {
            return landing.mainBlock?.getWidgetByType(WidgetType.BUTTON)
        }
    }
}
