/*
 * Presents a list of recommendations for one content item. On enter it loads the list through the
 * recommendations interactor, maps each item to a collection item state and fires the result as a
 * CollectionRecyclerState. Click, long-click and visibility events carry adapter positions, which
 * the handlers resolve against the interactor's mData array, so item order must match that array.
 * The screen title is built from the content's title and stored in the Rocket interactor by
 * prepareRocket. Every later Rocket page element reads it from there.
 */
package ru.valvonex.client.screensimpl.recommendations

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsInteractor
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsNavigationInteractor
import ru.valvonex.client.screensimpl.recommendations.interactor.RecommendationsRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.RecommendationsScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionRecyclerState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

/**
 * Injected per presenter scope. The init data type makes mInitData a
 * RecommendationsScreenInitData, whose content drives both the load and the titles.
 */
@BasePresenterScope
class RecommendationsScreenPresenter @Inject constructor(
    rocket: Rocket,
    baseScreenDependencies: BaseScreenDependencies,
    val mScreenResultProvider: ScreenResultProvider,
    val mRecommendationsInteractor: RecommendationsInteractor,
    val mNavigationInteractor: RecommendationsNavigationInteractor,
    val mNavigator: Navigator,
    val mRocketInteractor: RecommendationsRocketInteractor,
    val mUserController: UserController,
    val mAppBuildConfiguration: AppBuildConfiguration,
    val mStringResourceWrapper: StringResourceWrapper,
    val mSubscriptionController: SubscriptionController,
) : BaseScreenPresenter<RecommendationsScreenInitData>(rocket, mScreenResultProvider, baseScreenDependencies) {
    override fun onEnter() {
        // Only the consume call's effect on the DISABLE_REQUESTS key matters here, because its
        // return value is discarded.
        mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS)
        val content = mInitData.content

        // The class argument ties the mapped state type to the use case, so each emission from the
        // interactor becomes one recycler state.
        fireUseCase(
            mRecommendationsInteractor.doBusinessLogic(content)
                .compose(RxUtils.betterErrorStackTrace())
                .map {
                    val result = CollectionRecyclerState()
                    // The array is sized to the emitted list and filled index by index, so three
                    // contents give three item states in the same order. This keeps click
                    // positions aligned with mData.
                    result.items = Array<CollectionItemState?>(it.size) { index ->
                        CollectionItemStateFactory.create(
                            content = it[index],
                            subscriptionController = mSubscriptionController,
                            stringResourceWrapper = mStringResourceWrapper
                        )
                    }
                    result
                },
            CollectionRecyclerState::class.java
        )
    }

    override fun onLeave() {
        // empty
    }

    override fun onInited() {
        // Uses the same formatted string as prepareRocket, so the visible header and the analytics
        // page title stay identical.
        fireState(HeaderState().apply { title = mStringResourceWrapper.getString(R.string.from_this_film_was_removed, mInitData.content.title) })
    }

    override fun prepareRocket() {
        // Stored here for the Rocket page element and for every event handler below. Those callers
        // read it instead of formatting the string again.
        mRocketInteractor.mScreenTitle = mStringResourceWrapper.getString(R.string.from_this_film_was_removed, mInitData.content.title)
    }

    override fun provideRocketPage(): RocketUIElement {
        // Depends on mScreenTitle, which prepareRocket sets beforehand.
        return RocketUiFactory.similarPage(mRocketInteractor.mScreenTitle)
    }

    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(CollectionItemClickEvent::class.java).doOnNext {
                // getOrNull returns null both when mData is unset and when the position is out of
                // range, so such clicks do nothing.
                val data = mRecommendationsInteractor.mData?.getOrNull(it.position)
                if (data != null) {
                    val contents = mRecommendationsInteractor.mData
                    if (contents != null) {
                        // The whole recommendation array is passed as context alongside the chosen
                        // item.
                        val initData = ContentCardScreenInitDataFactory.create(
                            content = data,
                            contentContext = contents
                        )
                        mNavigator.showContentScreen(initData)

                        // Rocket ids are one-based, so the item at position 0 is reported with id
                        // 1.
                        val contentRocketElement = RecommendationsRocketInteractor.getContentElement(
                            content = data,
                            rocketId = it.position + 1,
                        )

                        // The click is reported with the similar page and collection info as its
                        // parent elements.
                        mRocketInteractor.mRocket.click(
                            contentRocketElement,
                            RocketUiFactory.similarPage(mRocketInteractor.mScreenTitle),
                            RocketUiFactory.create(UIType.collection_info)
                        )
                    }
                }
            },
            session.ofType(CollectionItemLongClickEvent::class.java)
                .filter { !mUserController.isActiveProfileChild }
                // always passes in this build configuration
                .filter { true }
                .doOnNext {
                    // Reached only when the active profile is not a child profile, because the
                    // filter above drops those long clicks first.
                    val content = mRecommendationsInteractor.mData?.getOrNull(it.position)
                    if (content != null) {
                        val rocketParentsBuilder = PopupRocketParents()
                        rocketParentsBuilder.add(RocketUiFactory.similarPage(mRocketInteractor.mScreenTitle))
                        rocketParentsBuilder.add(RocketUiFactory.justType(UIType.search_semantic_results))
                        // The popup's analytics parents are the similar page followed by the
                        // semantic search results type.
                        val rocketParents = rocketParentsBuilder.buildRocketParents()

                        mNavigationInteractor.doBusinessLogic(
                            LongClickContentScreenInitData(
                                content,
                                LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                                it.viewProperties,
                                rocketParents,
                            )
                        )
                    }
                },
            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext {
                    // Back clicks are delegated unchanged to the navigation interactor.
                    mNavigationInteractor.doBusinessLogic(it)
                },
            session.ofType(ItemsVisibleScreenEvent::class.java)
                .doOnNext {
                    // The range is inclusive at both ends. For example, fromPosition 2 and
                    // toPosition 4 yield three items, which are reported with ids 3, 4 and 5.
                    val items = mRecommendationsInteractor.mData?.sliceArray(it.fromPosition..it.toPosition)
                    if (items != null) {
                        // One impression is sent for each visibility event, covering every item in
                        // the visible range.
                        mRocketInteractor.mRocket.sectionImpression(
                            RocketUiFactory.create(UIType.collection_info),
                            Array<RocketUIElement>(items.size) { i ->
                                RecommendationsRocketInteractor.getContentElement(items[i], it.fromPosition + i + 1)
                            },
                            RocketBaseEvent.Details.EMPTY,
                            RocketUiFactory.similarPage(mRocketInteractor.mScreenTitle)
                        )
                    }
                },
        )
    }
}
